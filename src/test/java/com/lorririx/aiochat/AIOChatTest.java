/*
 * Each test builds a new Server in a temporary plugins folder, which enables the plug-in, then
 * feeds it action lines such as "bob: /tell alice hi". Everything players and the console are sent
 * lands in one buffer as "[name] text" lines, and run hands that buffer back with colour codes
 * removed for the asserts to search.
 */
package com.lorririx.aiochat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test plays players and the console on the stand-in server; colour codes are left out of what they see
class AIOChatTest {

	/**
	 * JUnit supplies a new empty folder for each test, so one test's edits to config.yml never
	 * reach another.
	 */
	@TempDir
	File plugins;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Building the Server here enables the plug-in, so its start-up output is already in out when
	 * a test body begins.
	 */
	@BeforeEach
	void start() throws ReflectiveOperationException
	{
		server = new Server(plugins, new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	private String run(String... lines)
	{
		out.reset();
		for(String line : lines) server.handle(line);
		// The regex drops each section sign together with the character after it, so "§cHi" reads
		// as "Hi".
		return out.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
	}

	private String online(String... lines)
	{
		// As op, alice passes every permission check, while bob holds only what plugin.yml grants
		// all players; the next run's reset throws this setup output away.
		run("join alice", "op alice", "join bob");
		return run(lines);
	}

	@Test
	void enableWritesFilesAndHooksVault()
	{
		// Nothing has reset out yet, so it still holds what the constructor printed.
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("Hooked into Vault."));
		assertTrue(new File(plugins, "AIOChat/config.yml").isFile());
		assertTrue(new File(plugins, "AIOChat/playerData.yml").isFile());
	}

	@Test
	void chatIsFormattedWithPrefixAndSuffix()
	{
		// The percent sign checks that the message gets through the server's String.format step
		// unchanged.
		String seen = online("prefix alice [Admin]", "suffix alice *", "alice: hello bob, 100%");
		assertTrue(seen.contains("[bob] [Admin]alice*: hello bob, 100%\n"));
	}

	@Test
	void advertsAreCancelledButSentencesPass()
	{
		String seen = online("bob: join play.example.net now", "bob: 10.0.0.1:25565", "bob: Nice one. See you");
		// Splitting with limit -1 and subtracting one counts the matches, even one at the very
		// end: three pieces mean two notices.
		assertEquals(2, seen.split("\\[bob\\] \\[Server\\] Advertising isn't allowed here.", -1).length - 1);
		assertFalse(seen.contains("[alice] bob: join") || seen.contains("[alice] bob: 10."));
		assertTrue(seen.contains("[alice] bob: Nice one. See you"));
	}

	@Test
	void joinWelcomesNewPlayersAndGreetsReturningOnes()
	{
		assertTrue(run("join alice").contains("[alice] Welcome alice to the server!"));
		// After a quit the Server remembers the name, so the second join counts as a returning
		// player.
		assertTrue(run("quit alice", "join alice").contains("[alice] alice joined the server."));
	}

	@Test
	void leaveIsAnnounced()
	{
		assertTrue(online("quit bob").contains("[alice] bob left the server."));
	}

	@Test
	void kickIsAnnouncedWithItsReason()
	{
		assertTrue(online("kick bob spamming").contains("[alice] bob was kicked: spamming"));
	}

	@Test
	void tellAndReplyReachBothEnds()
	{
		String seen = online("bob: /tell alice are you there", "alice: /reply yes");
		// Joining the lines with \n checks that the sender's copy comes directly before the
		// receiver's.
		assertTrue(seen.contains("[bob] [me -> alice] are you there\n[alice] [bob -> me] are you there\n"));
		assertTrue(seen.contains("[alice] [me -> bob] yes\n[bob] [alice -> me] yes\n"));
	}

	@Test
	void tellAndReplyAnswerMistakes()
	{
		String seen = online("bob: /tell carol hi", "bob: /tell alice", "bob: /reply hi", "bob: /reply", "console: tell bob hi", "console: reply hi");
		assertTrue(seen.contains("[bob] [Server] The player you've entered isn't vaild or is offline."));
		assertTrue(seen.contains("[bob] [Server] The correct syntax is /tell <player> <message>"));
		assertTrue(seen.contains("[bob] [Server] No one has messaged you."));
		assertTrue(seen.contains("[bob] [Server] The correct syntax is /reply <message>"));
		// Both the console's tell and its reply must be refused.
		assertEquals(2, seen.split("\\[console\\] \\[Server\\] Only players can do that.", -1).length - 1);
	}

	@Test
	void sayBroadcastsOnlyWithPermission()
	{
		String seen = online("alice: /say hello all", "bob: /say me too");
		assertTrue(seen.contains("[bob] [Server] hello all"));
		assertTrue(seen.contains("[bob] No Permission."));
		assertFalse(seen.contains("me too"));
	}

	@Test
	void clearchatEndsWithWhoClearedIt()
	{
		// Players are sent messages in join order, so bob's copy of the notice is the last line.
		assertTrue(online("alice: /clearchat").endsWith("[bob] The chat was cleared by alice.\n"));
		assertTrue(run("console: clearchat").endsWith("[bob] The chat was cleared by the console.\n"));
	}

	@Test
	void aiochatShowsHelpAndReloadsTheConfig() throws Exception
	{
		assertTrue(online("alice: /aiochat").contains("[alice] Please check our page"));
		Path config = plugins.toPath().resolve("AIOChat/config.yml");
		Files.writeString(config, Files.readString(config).replace("left the server.", "has gone."));
		// bob lacks the permission, so only alice's reload below can pick up the edited quit text.
		assertTrue(run("bob: /aiochat reload").contains("[bob] [Server] You don't have permission to do that."));
		assertTrue(run("alice: /aiochat reload", "quit bob").contains("[alice] bob has gone."));
	}

	@Test
	void spySeesOtherPlayersCommands()
	{
		assertTrue(online("alice: /aiochat spy").contains("[alice] [AIOChat Spy] You are now spying on all commands."));
		assertTrue(run("bob: /tell alice hi").contains("[alice] [AIOChat Spy] bob: /tell alice hi"));
		assertTrue(run("alice: /aiochat spy").contains("no longer spying"));
		assertFalse(run("bob: /rules").contains("Spy"));
	}

	@Test
	void muteStopsPlayersWithoutSpeakUntilUnmuted()
	{
		assertTrue(online("console: aiochat mute").contains("[bob] The chat has been muted."));
		String seen = run("bob: hello", "bob: /tell alice hi", "alice: still here");
		// bob's chat line and his /tell both meet the same refusal, and nothing is printed before
		// them.
		assertTrue(seen.startsWith("[bob] The chat is muted.\n[bob] The chat is muted.\n"));
		assertTrue(seen.contains("[bob] alice: still here") && !seen.contains("hi"));
		assertTrue(run("console: aiochat mute").contains("[bob] The chat has been unmuted."));
		assertTrue(run("bob: hello").contains("[alice] bob: hello"));
	}

	@Test
	void customCommandSendsItsMessageOnlyWhileSwitchedOn() throws Exception
	{
		assertEquals("[bob] Be kind, and no advertising.\n", online("bob: /rules"));
		Path config = plugins.toPath().resolve("AIOChat/config.yml");
		Files.writeString(config, Files.readString(config).replace("Custom: true", "Custom: false"));
		// The whole output must be this one line, so the console's reload may print nothing at
		// all.
		assertEquals("[bob] Unknown command.\n", run("console: aiochat reload", "bob: /rules"));
	}
}
