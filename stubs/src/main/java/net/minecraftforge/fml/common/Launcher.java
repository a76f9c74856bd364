package net.minecraftforge.fml.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * Stand-in for the host: loads a mod as Forge would in a single-player game, then reads standard
 * input as the player typing in chat. A line starting with "/" is a command; any other line is a
 * chat message that the client receives.
 * Arguments: the mod's class, then the player's head yaw (0: facing south).
 */
public class Launcher {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = load(args[0], new File("."));
		float yaw = args.length > 1 ? Float.parseFloat(args[1]) : 0;
		EntityPlayer player = new EntityPlayer("Player", new BlockPos(0, 64, 0), yaw);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.startsWith("/")) {
				server.func_71187_D().func_71556_a(player, line);
			} else {
				MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(line));
			}
		}
	}

	/** Creates the mod, fills its instance and client proxy fields, and fires its loading events. */
	public static MinecraftServer load(String modClassName, File gameDir) throws Exception {
		Class<?> modClass = Class.forName(modClassName);
		Object mod = modClass.newInstance();
		// Forge fills the instance and proxy fields of a mod this way. For a static field,
		// reflection ignores the mod passed, so static and instance fields both work.
		for (Field field : modClass.getDeclaredFields()) {
			field.setAccessible(true);
			if (field.isAnnotationPresent(Mod.Instance.class)) {
				field.set(mod, mod);
			}
			if (field.isAnnotationPresent(SidedProxy.class)) {
				// The client side is always chosen, as in a single-player game. serverSide is
				// never read.
				field.set(mod, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
			}
		}
		MinecraftServer server = new MinecraftServer();
		String modid = modClass.getAnnotation(Mod.class).modid();
		// Handlers run in this order: pre-init, init, then server starting. Forge also fires
		// post-init and other events. The config path follows Forge's config/<modid>.cfg.
		for (Object event : new Object[] { new FMLPreInitializationEvent(new File(gameDir, "config/" + modid + ".cfg")),
				new FMLInitializationEvent(), new FMLServerStartingEvent(server) }) {
			// getDeclaredMethods has no set order, so two handlers for one event may run either
			// way.
			for (Method method : modClass.getDeclaredMethods()) {
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(mod, event);
				}
			}
		}
		return server;
	}
}
