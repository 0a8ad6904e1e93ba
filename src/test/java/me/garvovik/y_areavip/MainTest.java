/*
 * Drives the plugin end to end: each test feeds command lines to Bukkit.main through System.in,
 * then checks the printed replies and plugins/Y_AreaVip/config.yml. That file is deleted before
 * each test but kept between runs within one test, so a location saved by one run is read by the
 * next.
 */
package me.garvovik.y_areavip;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class MainTest {
	static final Path CONFIG = Path.of("plugins/Y_AreaVip/config.yml");
	/**
	 * BOB still needs an op flag and a command; with "-" he is not op and gets a reply starting
	 * with NO.
	 */
	static final String ANA = "Ana w 1.5 64 -3 90 15 op /setvip\n", BOB = "Bob w 0 0 0 0 0 ", NO = "[Bob] §b[AreaVip] §cSem", CONSOLE = "[CONSOLE] §cEsse";

	// Runs the stand-in server on these lines; it must print each part.
	static void run(String in, String... printed) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(in.getBytes()));
		// UTF-8 on both sides keeps the § codes intact.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		Bukkit.main(null);
		System.setOut(out);
		for (String part : printed) {
			Assert.assertTrue(part, buf.toString("UTF-8").contains(part));
		}
	}

	@Before
	public void clean() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	@Test
	public void startAndStop() throws Exception {
		run("", "INICIADO §6v:1.0", "DESATIVADO");
		Assert.assertTrue(Files.exists(CONFIG));
	}

	@Test
	public void setvip() throws Exception {
		run(ANA + BOB + "- /setvip\nconsole /setvip", "§aArea VIP setada!", NO, CONSOLE);
		Assert.assertTrue(Files.readString(CONFIG).contains("{VipMundo: w, X: 1.5, Y: 64.0, Z: -3.0, yaw: 90.0, pitch: 15.0}"));
	}

	@Test
	public void areavip() throws Exception {
		String nether = "Ana nether 1 2 3 4 5 op /areavip\n";
		run(nether + ANA, "§cArea VIP nao setada");
		run(nether, "§cMundo");
		// Location's record toString names its components, so a teleport to Ana's saved spot
		// prints getX=1.5 and so on.
		run(BOB + "op /areavip\n" + BOB + "- /areavip\nconsole /areavip", "getX=1.5, getY=64.0, getZ=-3.0, getYaw=90.0, getPitch=15.0", "§aTeleportado", "title: §6", NO, CONSOLE);
	}

	@Test
	public void reload() throws Exception {
		run("console /yav-reload\n" + BOB + "- /yav-reload", "§aConfig", NO);
	}

	@Test
	public void yav() throws Exception {
		String use = "[CONSOLE] §b[AreaVip] §cUse: /yav help\n";
		// use + use expects the usage reply twice in a row, from the bare /yav and from /yav x.
		run("console /yav help\n" + BOB + "- /yav help\nconsole /yav\nconsole /yav x", "§6/setvip", NO, use + use);
	}
}
