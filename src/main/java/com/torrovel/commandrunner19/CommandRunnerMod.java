/*
 * Forge mod entry point that, during pre-initialization, loads a configuration file, reads a
 * directory setting and collects the names of files in it ending in .caleb or .clb. The directory
 * and the collected names sit in static fields that the server-start handler later reads to
 * register an ExecuteFile command with the server's command manager. Initialization asks the
 * side-specific proxy to register its handlers. The config GUI reads the same static config, so
 * preInit must have run before the GUI or the server-start handler uses it.
 */
package com.torrovel.commandrunner19;

import com.torrovel.server.CommonProxy;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ServerCommandManager;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = CommandRunnerMod.MODID, version = CommandRunnerMod.VERSION, acceptedMinecraftVersions = CommandRunnerMod.ACCEPTED_VERSIONS, dependencies = CommandRunnerMod.REQUIRED_AFTER, guiFactory = CommandRunnerMod.GUI_FACTORY)
public class CommandRunnerMod {
	public static final String MODID = "CommandRunnerMod";
	public static final String VERSION = "1.9.10";
	/**
	 * Shared log4j logger named after the mod id; it is passed to ExecuteFile only when a file
	 * list exists.
	 */
	public static final Logger logger = LogManager.getLogger(MODID);
	public static final String REQUIRED_AFTER = "required-after:Forge@[12.16.0.1887,]";
	public static final String GUI_FACTORY = "com.torrovel.commandrunner19.gui.CMRGuiFactory";
	/**
	 * File names found by dotheConfig; null when the directory could not be listed, empty when
	 * nothing matched.
	 */
	public static String[] strFiles;

	/**
	 * The config we will use
	 */
	
	public static Configuration config;
	public static final String ACCEPTED_VERSIONS = "1.9,1.10.2";
	/**
	 * The general/directory property; its string value is the folder scanned for command files and
	 * handed to ExecuteFile.
	 */
	public static Property mydirProperty;
	/**
	 * FML fills this with ClientProxy on the client and CommonProxy on a dedicated server.
	 */
	@SidedProxy(clientSide="com.torrovel.client.ClientProxy",serverSide="com.torrovel.server.CommonProxy")
	public static CommonProxy proxy;
	
	@Mod.Instance
	static
	public CommandRunnerMod instance;
	public static int depth = 0;
	

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		System.out.println("DIRT BLOCK >> "+Blocks.field_150346_d.func_149739_a());
	}
	
   @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {

    	System.out.println("Loading the default config from .minecraft//config//CommandRunnermod");
    	dotheConfig(event);
    }


	/**
	 * Builds a new list from the general category's child elements; config stays null until
	 * preInit runs, so an earlier call throws.
	 */
	public static List<IConfigElement> getChildrenConfigElements() {
		ArrayList<IConfigElement> ls = new ArrayList<>();
		ls.addAll(new ConfigElement(CommandRunnerMod.config.getCategory("general")).getChildElements());
		return ls;
	}
	 

	public static void dotheConfig(FMLPreInitializationEvent event) {
		
    	// Opens the file Forge suggests for this mod and reads any saved values before properties
    	// are requested.
    	config = new Configuration(event.getSuggestedConfigurationFile());
    	config.load();
    	
    	// The default directory is the game's working directory, taken as an absolute path.
    	File mylistdir = new File(".");
    	config.addCustomCategoryComment("permissions","Permissions Category");
    	System.out.println("Root is "+mylistdir.getAbsolutePath());
    	// Returns the stored value if one is present; otherwise creates the property with the
    	// working directory as its value.
    	mydirProperty = config.get(Configuration.CATEGORY_GENERAL, "directory", mylistdir.getAbsolutePath());
    	// A failure while setting the default or the comment is only printed, so loading continues
    	// with the property as read.
    	try{
    	mydirProperty.setDefaultValue(mylistdir.getAbsolutePath());
    	mydirProperty.setComment("Set this directory to the local directory for caleb files autocomplete. Sorry minecraft scanner does not support spaces in directory names. "
    	+"Command Action with Limited Expressions, Basic (vanilla) minecraft is designed to the minimal minecraft vanilla expressions.");
    	} catch(Exception e) {
    		System.out.println("Try Forge 1.9 1887 or higher build. Comment failed. "+e.getMessage());
    	}
    	// replace returns the same instance when there is nothing to replace
    	if(mydirProperty.getString().replace(' ', '_')!=mydirProperty.getString()) {
    		// Spaces are only reported; the value is kept and the directory is still scanned.
    		System.out.println("File directory has spaces in the name. Minecraft won't accept it. ");
    	}
        System.out.println("Getting files from"+ mydirProperty.getString());
        FilenameFilter ff = new FilenameFilter() 
    	{
        	@Override
        	public boolean accept(File dir, String name) {
        		// A dot at index 0 is rejected, so a name like ".caleb" is skipped, while
        		// "build.CLB" passes with extension ".CLB" after upper-casing.
        		if(name.lastIndexOf('.')>0) {
	 				int lastIndex = name.lastIndexOf('.');
	 				String extension = name.substring(lastIndex);
                    if(extension.toUpperCase().equals(".CALEB")||extension.toUpperCase().equals(".CLB")) {
                    	return true;
                    } 
        		}
				return false;
        	}	
    	};
    	ff.accept(mylistdir, "*.caleb");
    	// File.list returns null when the path is not a readable directory, which leaves strFiles
    	// null.
    	strFiles = new File(mydirProperty.getString()).list(ff);
    	if(strFiles == null || strFiles.length == 0) {
    		System.out.println("No .caleb files for autocomplete.");
    	}
    	// Saving writes back any property or comment created above.
    	config.save();
}
    public Configuration getConfig() {
        // Returns the static config through an instance, so every caller shares the same object.
        return this.config;
}


	
   @Mod.EventHandler
   public void serverStart(FMLServerStartingEvent event) {
	    MinecraftServer server = event.getServer();
    	ServerCommandManager manager = (ServerCommandManager) server.func_71187_D();
    	if(strFiles==null) {	
    		// No file list: register the command without a directory
			manager.func_71560_a(new ExecuteFile(server));
    	} 
    	else {
			// Only null is tested, so an empty list still takes this branch with the configured
			// directory.
			manager.func_71560_a(new ExecuteFile(server,mydirProperty.getString(),strFiles,logger));
    	}
   }

    @Mod.EventHandler
    public void load(FMLInitializationEvent event) {
        // The proxy picked by FML decides what is registered; the common proxy registers nothing.
        proxy.registerRenderers();
    }

}
