/*
 * Loads the mod once over a temporary game folder that holds command files and a config pointing
 * at them, then types chat lines as a player and checks what is printed. Loading happens in load()
 * before any test, so every test shares the server, the player, the folder and the captured load
 * output. A typed line goes to the server's command manager, which prints any command it does not
 * know after the sender's name in brackets. So each expected world command is matched as printed
 * text. Output is gathered by swapping System.out and System.err for the length of one action.
 */
package com.torrovel.commandrunner19;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Launcher;
import net.minecraftforge.fml.common.Mod;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the mod once as the stand-in launcher does, then types lines as the player. */
public class CommandRunnerModTest {
	/**
	 * Serves as the game directory: Launcher.load reads the config from config/<modid>.cfg under
	 * it, so the file written in load() is only read if its name matches the mod id.
	 */
	@ClassRule
	public static final TemporaryFolder game = new TemporaryFolder();
	/**
	 * Head yaw 0, facing south, at 0 64 0; this position appears in the usage hint checked in the
	 * last test.
	 */
	private static final EntityPlayer player = new EntityPlayer("Player", new BlockPos(0, 64, 0), 0);
	private static File dir;
	private static File config;
	private static String loadOutput;
	private static String configText;
	private static MinecraftServer server;

	private interface Action {
		void run() throws Exception;
	}

	/**
	 * Every file and the config must exist before Launcher.load; the scan checked in the first
	 * test then lists a.caleb and b.CLB but not c.txt, .caleb or the file outside the folder.
	 */
	@BeforeClass
	public static void load() throws Exception {
		dir = game.newFolder("cmds");
		write(dir, "a.caleb", "# a comment", "", "/execute @p ~ ~ ~ fill ~1 ~ ~2 ~3 ~ ~4 minecraft:oak_stairs 2",
				"execute @p ~ ~ ~ setblock ~1 ~ ~2 minecraft:stone",
				"@p ~ ~ ~ replaceitem block ~1 ~ ~2 slot.container.0 minecraft:stone", "@p ~ ~ ~ tp ~1 ~ ~2 90 0",
				"@p ~ ~ ~ tp 1 64 2 90 0");
		write(dir, "b.CLB", "@p ~ ~ ~ executefile File a.caleb byline");
		write(dir, "c.txt", "/execute @p ~ ~ ~ fill ~1 ~ ~2 ", "~3 ~ ~4 minecraft:stone");
		write(dir, ".caleb", "@p ~ ~ ~ say hidden");
		write(game.getRoot(), "outside.caleb", "@p ~ ~ ~ say outside");
		config = write(game.newFolder("config"), "CommandRunnerMod.cfg", "general {", "    directory=" + dir, "}");
		loadOutput = capture(() -> server = Launcher.load(CommandRunnerMod.class.getName(), game.getRoot()));
		configText = read(config);
	}

	/**
	 * Writes each string as one UTF-8 line, replacing any file of that name, and returns the file.
	 */
	private static File write(File folder, String name, String... lines) throws IOException {
		File file = new File(folder, name);
		Files.write(file.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		return file;
	}

	private static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Both streams go into one buffer, so warnings count too; finally restores the original
	 * streams even when the action throws.
	 */
	private static String capture(Action action) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream printed = new PrintStream(bytes, true, "UTF-8");
		System.setOut(printed);
		System.setErr(printed);
		try {
			action.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString("UTF-8");
	}

	/**
	 * A limit of -1 keeps trailing empty parts, so n matches give n+1 parts: "a b a" split on "a"
	 * gives "", " b ", "", which counts 2. Pattern.quote lets parts such as "[Player] " match
	 * literally.
	 */
	private static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	/**
	 * Runs one line as the sender through the server's command manager and returns everything it
	 * printed.
	 */
	private static String type(EntityPlayer sender, String line) throws Exception {
		return capture(() -> server.func_71187_D().func_71556_a(sender, line));
	}

	@Test
	public void preInitKeepsTheFolderAndScansItsCommandFiles() {
		assertTrue(configText.contains("general {"));
		assertTrue(configText.contains("directory=" + dir));
		// The file written in load() has no such line, so the config was saved again while
		// loading; Configuration.save writes a category comment as a "# " line.
		assertTrue(configText.contains("# Permissions Category"));
		// Sorted on a copy, so the mod's static array keeps its order.
		String[] scanned = CommandRunnerMod.strFiles.clone();
		Arrays.sort(scanned);
		assertArrayEquals(new String[] {"a.caleb", "b.CLB"}, scanned);
	}

	@Test
	public void initNamesTheDirtBlock() {
		assertTrue(loadOutput.contains("DIRT BLOCK >> tile.dirt"));
	}

	@Test
	public void clientTracesEachChatMessage() throws Exception {
		String out = capture(() -> MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent("hello")));
		assertEquals(1, count(out, "here event"));
	}

	@Test
	public void bylineTurnsEachLineWest() throws Exception {
		// Turning west sends x,z to -z,x: ~1 ~2 becomes ~-2 ~1 and ~3 ~4 becomes ~-4 ~3. Stair
		// data 2 becomes 1, the absolute tp 1 64 2 becomes -2 64 1, and its yaw 90 stays. Each
		// line comes out as one command, with or without a leading slash or the word execute.
		String out = type(player, "/executefile File a.caleb byline rotatewest");
		assertTrue(out.contains("[Player] fill ~-2 ~ ~1 ~-4 ~ ~3 minecraft:oak_stairs 1\n"));
		assertTrue(out.contains("[Player] setblock ~-2 ~ ~1 minecraft:stone\n"));
		assertTrue(out.contains("[Player] replaceitem block ~-2 ~ ~1 slot.container.0 minecraft:stone\n"));
		assertTrue(out.contains("[Player] tp ~-2 ~ ~1 90 0\n"));
		assertTrue(out.contains("[Player] tp -2 64 1 90 0\n"));
		// The comment line of a.caleb never reaches the output.
		assertFalse(out.contains("#"));
	}

	@Test
	public void playerFacingAtYaw135TurnsNorth() throws Exception {
		// Yaw 135 counts as facing north and gives a half turn, so ~1 ~2 becomes ~-1 ~-2.
		EntityPlayer facingNorth = new EntityPlayer("Player", new BlockPos(0, 64, 0), 135);
		assertTrue(type(facingNorth, "/executefile File a.caleb byline rotateplayerfacing").contains("[Player] setblock ~-1 ~ ~-2 minecraft:stone\n"));
	}

	@Test
	public void nestedFileWithoutRotationTakesTheOuterOne() throws Exception {
		// b.CLB names no rotation for a.caleb, so the rotatewest typed here still turns it.
		assertTrue(type(player, "/executefile File b.CLB byline rotatewest").contains("[Player] setblock ~-2 ~ ~1 minecraft:stone\n"));
	}

	@Test
	public void repeatnRunsTheFileNTimes() throws Exception {
		// rotatesouth leaves offsets as written, so the line appears unchanged, exactly twice.
		String out = type(player, "/executefile File a.caleb byline rotatesouth repeatn 2");
		assertEquals(2, count(out, "[Player] setblock ~1 ~ ~2 minecraft:stone\n"));
	}

	@Test
	public void concatenateJoinsAllLinesIntoOneExecute() throws Exception {
		// The first line of c.txt ends in a space. The expected output is a single command with
		// one space between ~2 and ~3.
		String out = type(player, "/executefile File c.txt concatenate");
		assertEquals(1, count(out, "[Player] "));
		assertTrue(out.contains("[Player] fill ~1 ~ ~2 ~3 ~ ~4 minecraft:stone\n"));
	}

	@Test
	public void samplesAreWrittenOnce() throws Exception {
		File sample = new File(dir, "sample.build");
		// The first call creates sample.build; the second must leave the edited file alone.
		type(player, "/executefile Samples");
		assertTrue(read(sample).contains("minecraft:stone_stairs 2"));
		write(dir, "sample.build", "kept");
		type(player, "/executefile Samples");
		assertEquals("kept\n", read(sample));
	}

	@Test
	public void registeredCommandCompletesEachPosition() {
		// Completion of the second word lists the scanned files; on the third word, "BY" matches
		// byline regardless of case and nothing else.
		ICommand command = server.func_71187_D().func_71555_a().get("executefile");
		List<String> names = command.func_184883_a(server, player, new String[] {"File", ""}, null);
		assertTrue(names.containsAll(Arrays.asList("a.caleb", "b.CLB")));
		assertEquals(Arrays.asList("byline"), command.func_184883_a(server, player, new String[] {"File", "a.caleb", "BY"}, null));
	}

	@Test
	public void configScreenSavesTheNewFolderOnDone() throws Exception {
		// Forge's part: the factory named in @Mod creates the screen over a parent screen
		String factory = CommandRunnerMod.class.getAnnotation(Mod.class).guiFactory();
		Class<? extends GuiScreen> screenClass = ((IModGuiFactory) Class.forName(factory).newInstance()).mainConfigGuiClass();
		// The screen class needs a public constructor that takes only the parent screen.
		GuiConfig screen = (GuiConfig) screenClass.getConstructor(GuiScreen.class).newInstance(new GuiScreen());
		// The directory property must be the first element.
		IConfigElement directory = screen.configElements.get(0);
		assertEquals("directory", directory.getName());
		File newFolder = game.newFolder("other");
		directory.set(newFolder.getPath());
		// The button handler is protected, so it is called by reflection; each button carries only
		// its label.
		Method press = GuiScreen.class.getDeclaredMethod("func_146284_a", GuiButton.class);
		press.setAccessible(true);
		press.invoke(screen, new GuiButton("Cancel"));
		// Cancel leaves the file as it was, and only Done writes the new folder.
		assertFalse(read(config).contains("directory=" + newFolder));
		press.invoke(screen, new GuiButton("Done"));
		assertTrue(read(config).contains("directory=" + newFolder));
	}

	@Test
	public void mistakesAreHintedRefusedOrReported() throws Exception {
		// With no arguments, a hint names the player and the printed form of its position.
		assertTrue(type(player, "/executefile").contains("check usage Player at location BlockPos{x=0, y=64, z=0}"));
		// An unknown mode falls back to byline and still runs a.caleb without turning it.
		String unknownMode = type(player, "/executefile File a.caleb sideways");
		assertTrue(unknownMode.contains("concatenation type is unknown - byline used"));
		assertTrue(unknownMode.contains("[Player] setblock ~1 ~ ~2 minecraft:stone"));
		// A path that leaves the command folder is refused before any line of it runs.
		String outside = type(player, "/executefile File ../outside.caleb byline");
		assertTrue(outside.contains("must be inside the command file directory"));
		assertFalse(outside.contains("[Player]"));
		assertTrue(type(player, "/executefile File missing.caleb byline").contains("Command File missing.caleb was not found."));
	}
}
