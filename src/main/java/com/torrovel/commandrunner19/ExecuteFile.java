/*
 * Runs a server command that reads a text file of execute lines from one directory and passes each
 * line, or the whole file joined into one string, to a new CommandExecuteAt. The entry method
 * hands the arguments to runexecute. runexecute parses the mode, rotation, repeat count and
 * cascade words, checks that the file resolves inside the directory, and then calls executeByline
 * or executeConcatenate once per repetition. In line mode each line is split on whitespace and
 * passed through rotateLine, which swaps and negates the x and z tokens of known block commands.
 * Lines that call executefile again go to rotateExecuteFile, so the nested file inherits the outer
 * rotation and cascade setting, with the cascade flag shared between those two methods through a
 * field.
 */
package com.torrovel.commandrunner19;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.CommandExecuteAt;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

import org.apache.logging.log4j.Logger;

/**
 * Reads a file of commands and runs each line through execute,
 * optionally rotating the block positions.
 */
public class ExecuteFile extends CommandBase 
{
	/**
	 * runexecute sets cascade when any of args[4], args[5] or args[6] reads CASCADE;
	 * rotateExecuteFile then writes CASCADE into nested executefile lines.
	 */
	public enum CascadeType
	{
		cascade,nocascade
	}
	/**
	 * Reset to 1 at the start of each file read and increased once per physical line, with comment
	 * and blank lines included.
	 */
	private int linecount = 0;
	/**
	 * Names offered when completing the file-name argument; only the four-argument constructor
	 * sets it.
	 */
	private String[] strFiles;
	/**
	 * Directory against which every command file and sample.build are resolved; isInsideDir
	 * rejects names that resolve outside it.
	 */
	private String mydir ;
	/**
	 * Only executeConcatenate writes to it, when the joined command throws CommandException.
	 */
	private Logger logger ;
	MinecraftServer server;
	String sizechnge = "1223ui3iiu5y3";
	Integer level;
	CommandBase cdBase;
	/**
	 * Written by runexecute and read by rotateExecuteFile; nothing in this class sets it back to
	 * nocascade, so once chosen it stays in force for later runs on the same instance.
	 */
	CascadeType cascaded;
	
	private final static String possibilities 
	= "execute executefile";
	/**
	 * runexecute only ever picks one of the four plain compass values; rotateLine treats each
	 * rotateplayer value like its plain twin, while south and playerrotateFacing leave coordinates
	 * as they are.
	 */
	enum RotateType
	{
		playerrotateFacing,rotateWest,rotateEast,rotateSouth,rotateNorth,
		rotateplayerWest,rotateplayerEast,rotateplayerSouth,rotateplayerNorth;	
	}

	enum ConcatType
	{
		concat,noconcat,ampersand;
	}
	
	/**
	 * Sets only the server; strFiles, mydir, logger and level stay null with this constructor.
	 */
	public ExecuteFile(MinecraftServer server) 
	{
		this.server = server;
	}

	/**
	 * Stores the command directory, the names offered for completion and the logger, and starts
	 * level at 0 before it is handed to executeByline.
	 */
	public ExecuteFile(MinecraftServer server,String mydirstr, String[] stringFiles, Logger lgr) 
	{
		this.server = server;
		this.strFiles = stringFiles;
		this.logger = lgr;
		this.mydir = mydirstr;
		level = 0;
	}


	public String getName() 
	{
		return "executefile";
	}

	@Override
	public List<String> func_71514_a() 
	{
		return super.func_71514_a();

	}

	/**
	 * Chooses candidates by how many arguments have been typed, mirroring the positions runexecute
	 * reads: File or Samples at index 0, a file name at 1, the mode at 2, the rotation at 3,
	 * cascade or repeatn at 4, cascade or a count at 5, and cascade from 6 on.
	 */
	@Override
	public List func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos)
	{
		
		if (args.length <= 0)
		{	
			return CommandBase.func_71530_a(args, new String[]{"executefile","/executefile"});
		}
		if(args.length == 1)
		{
			return CommandBase.func_71530_a(args, new String[]{"File","Samples"});
		}
		if(args.length == 2)
		{
			// Starts from the match against an empty word, then adds each entry of strFiles that
			// matches what has been typed, one call per name.
			List<String> ly = CommandBase.func_71530_a(args, new String[]{""});	
			for(int i = 0;i<strFiles.length;i++)
			{
				List<String> ly2 = CommandBase.func_71530_a(args, new String[]{strFiles[i]});	
				if(ly2.isEmpty() == false){
					ly.addAll(ly2);
				}
			}
			return ly;
		}
		if(args.length == 3)
		{
			// runexecute acts only on byline and concatenate, so choosing advise prints a warning
			// and runs as byline.
			return CommandBase.func_71530_a(args, new String[]{"byline","concatenate", "advise"});
		}
		if(args.length == 4)
		{
			return CommandBase.func_71530_a(args, new String[]{"rotatesouth","rotateeast","rotatenorth","rotatewest","rotateplayerfacing"});
		}
		if(args.length == 5)
		{
			return CommandBase.func_71530_a(args, new String[]{"cascade", "repeatn"});
		}
		if(args.length == 6)
		{
			return CommandBase.func_71530_a(args, new String[]{"cascade", "1"});
		}
		if(args.length >= 7)
		{
			return CommandBase.func_71530_a(args, new String[]{"cascade"});
		}
		
		return super.func_184883_a(server, sender, args, targetPos);
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) 
	{
		return "executefile File yourFileName [concatenate,byline] byline [rotatesouth] [cascade] is default or ExecuteFile URL yourURL";
	}
	@Override
	public boolean func_82358_a(String[] args, int index) {
		return super.func_82358_a(args, index);
	}

	// START rotate related methods
	public String[] rotateExecuteFile(int startX, String[] lineSplit, RotateType rotation, boolean repeat) throws CommandException
	{
		// startX is the index of the executefile token, so with the usual '@p ~ ~ ~' prefix it is
		// 4. The nested arguments then sit where runexecute reads them, shifted by startX plus
		// one: file name at startX+2, mode at startX+3, rotation at startX+4, repeat or cascade at
		// startX+5, count at startX+6 and cascade at startX+7.
		if(!(startX >= 3) )throw new CommandException("Remember each line has a location inside the file. /execute @p ~ ~ ~ executefile..."+startX);
		// Ten slots past startX hold the rewritten arguments, and any slot the line never fills
		// stays null in the returned array; for startX 4 there are 14 slots.
		String[] newline = new String[startX + 10];
		// Each row ties one outer rotation to a nested rotation word and the word that replaces
		// it. The rotateSouth rows keep every word unchanged, and the row with a blank word in
		// each group supplies the rotation for a nested line that names none.
		RotateEntry<RotateType, Integer, String, String> rotateString[] = new RotateEntry[20];
		rotateString[0] = new RotateEntry<RotateType, Integer, String, String >(RotateType.rotateSouth,1,"ROTATESOUTH","ROTATESOUTH");
		rotateString[1] = new RotateEntry<RotateType, Integer, String, String >(RotateType.rotateSouth,2,"ROTATEWEST","ROTATEWEST");
		rotateString[2] = new RotateEntry<RotateType, Integer, String, String >(RotateType.rotateSouth,3,"ROTATENORTH","ROTATENORTH");
		rotateString[3] = new RotateEntry<RotateType, Integer, String, String >(RotateType.rotateSouth,4,"ROTATEEAST","ROTATEEAST");
		rotateString[4] = new RotateEntry<RotateType, Integer, String, String >(RotateType.rotateSouth,5,"","ROTATESOUTH");
		rotateString[5] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateWest,6,"ROTATESOUTH","ROTATEWEST");
		rotateString[6] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateWest,7,"ROTATENORTH","ROTATEEAST");
		rotateString[7] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateWest,8,"ROTATEWEST","ROTATENORTH");
		rotateString[8] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateWest,9,"ROTATEEAST","ROTATESOUTH");
		rotateString[9] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateWest,10,"","ROTATEWEST");
		rotateString[10] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateNorth,11,"ROTATESOUTH","ROTATENORTH");
		rotateString[11] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateNorth,12,"ROTATENORTH","ROTATESOUTH");
		rotateString[12] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateNorth,13,"ROTATEWEST","ROTATEEAST");
		rotateString[13] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateNorth,14,"ROTATEEAST","ROTATEWEST");
		rotateString[14] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateNorth,15,"","ROTATENORTH");
		rotateString[15] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateEast,16,"ROTATESOUTH","ROTATEEAST");
		rotateString[16] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateEast,17,"ROTATENORTH","ROTATEWEST");
		rotateString[17] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateEast,18,"ROTATEWEST","ROTATESOUTH");
		rotateString[18] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateEast,19,"ROTATEEAST","ROTATENORTH");
		rotateString[19] = new RotateEntry<RotateType, Integer, String, String >( RotateType.rotateEast,20,"","ROTATEEAST");
		
		// Copies the original tokens, so the rewrites below never touch lineSplit itself.
		for(int x = 0; x < lineSplit.length; x++)
		{
			newline[x] = lineSplit[x];
			
		}
		// rotate the nested executefile's own rotation, or use the default one when it has none
	
		if (lineSplit.length > 4+startX) 
		{

			// The nested line already names a rotation at startX+4. The matching row for the outer
			// rotation replaces it, compared after upper-casing and trimming, and a word with no
			// row is kept as written. The token acts as the regular expression here, so it is
			// expected to be a plain word.
			for (int i=0; i< rotateString.length; i++) 
			{
				if (rotateString[i].getRotation() == rotation) 
				{
					if (rotateString[i].getRotateString().matches(lineSplit[4+startX].toUpperCase().trim() ) ) 
					{
						newline[4+startX] = rotateString[i].getNewRotateString();
						// Forces the loop to end after the first match.
						i = rotateString.length;
					}
				}
			}
		} 
		else
		{
			// The nested line has no rotation word, so the outer rotation's blank-word row fills
			// startX+4. For example, outer rotateWest on '@p ~ ~ ~ executefile File a.build
			// byline' (8 tokens, startX 4) fills slot 8.
			for (int i=0; i< rotateString.length; i++) 
			{
				if (rotateString[i].getRotation() == rotation && rotateString[i].getRotateString().trim().length() == 0) 
				{
						newline[4+startX] = rotateString[i].getNewRotateString();
				}
			}
	
		}
		// With repeat set, the count goes to startX+6 (defaulting to 1) and CASCADE follows at
		// startX+7; without repeat, CASCADE takes startX+5 and replaces whatever the nested line
		// had there.
		if(repeat)
		{
			newline[startX+5] = "REPEATN";
			if(lineSplit.length > startX+6)
			{
				newline[startX+6]  = lineSplit[startX+6];	
			}
			else
			{
				newline[startX+6] = "1";
			}
			if(cascaded == CascadeType.cascade)
			{
				newline[startX+7] = "CASCADE";
			}
		}
		else {
			if(cascaded == CascadeType.cascade)
			{
				newline[startX+5] = "CASCADE";
			}
		}
		return newline;
	}
	
	// this expects a string integer or ~ or fails like ~~ or ~- etc can't be used for executefile
	public String returnNegatedCoordinate(String coord)
	{
		// Mirrors one coordinate token through the origin: '5' becomes '-5', '-5' becomes '5',
		// '~5' becomes '~-5' and '~-5' becomes '~5', while a bare '~' stays as it is because a
		// zero offset negates to itself. Any other form, such as a decimal or '~~', comes back
		// unchanged.
		if(coord.matches("~"))
		{
			return "~";
		}
		if(coord.matches("\\p{Digit}+")) //number
		{
			return "-"+coord;
		}
		if(coord.matches("\\-\\p{Digit}+"))
		{
			return coord.substring(1);
		}
		if(coord.matches("~\\-\\p{Digit}+"))
		{
			return "~"+coord.substring(2);
		}
		if(coord.matches("~\\p{Digit}+"))
		{
			return "~-"+coord.substring(1);
		}
		
		return coord;
		
		
	}
	// we rotate a line 90 degrees and also flip the block face
	// repeating starts false and we grab it if it's in an executefile
	public String[] rotateLine(String[] lineSplit, RotateType rotation, boolean repeat) throws CommandException
	{
		// for rotate north just negate the coordinates
		for(int x = 0; x < lineSplit.length; x++)
		{
			// Walks every token of one line and rewrites the arguments in place, returning the
			// same array. East turns (x, z) into (z, -x), west into (-z, x) and north into (-x,
			// -z), and y is never touched. For example, east on 'setblock ~2 ~0 ~-3' gives
			// 'setblock ~-3 ~0 ~-2'.
			if(lineSplit[x].toUpperCase().trim().matches("EXECUTEFILE"))
			{
				// A nested executefile in a line of at least six tokens is lower-cased and handed
				// to rotateExecuteFile, and the rest of the line is not scanned. REPEATN anywhere
				// in that line turns repeat on for the hand-off.
				lineSplit[x] = "executefile";
				if(lineSplit.length >= 6)
				{
					for(int y=0;y < lineSplit.length; y++)
					{
						if(lineSplit[y].toUpperCase().trim().matches("REPEATN"))
						{
							repeat=true;
						}
					}
					return rotateExecuteFile(x,lineSplit, rotation, repeat);
				}
			}
	
			// The && binds tighter than the ||, so the next-token test applies only to TP. That
			// test selects TP with a number, ~ or ~offset as its first coordinate.
			if(lineSplit[x].toUpperCase().trim().matches("SETBLOCK") ||
					lineSplit[x].toUpperCase().trim().matches("PARTICLE") ||
					lineSplit[x].toUpperCase().trim().matches("TP") && lineSplit[x+1].toUpperCase().trim().matches("~|~?-?[0-9]+") ||
					lineSplit[x].toUpperCase().trim().matches("BLOCKDATA") ||
					lineSplit[x].toUpperCase().trim().matches("ENTITYDATA")
				)
			{
				// The three tokens after the keyword are taken as x, y and z.
				String tempX1 = lineSplit[x+1];
				if(lineSplit.length > x+3)
				{
					
					switch (rotation)
					{
					case rotateplayerEast:
					case rotateEast: 
						lineSplit[x+1] = lineSplit[x+3];
						lineSplit[x+3] = returnNegatedCoordinate(tempX1);
						break;
					case rotateplayerWest:
					case rotateWest: lineSplit[x+1] = returnNegatedCoordinate(lineSplit[x+3]);
						lineSplit[x+3] = tempX1;
						break;
					case rotateplayerNorth:
					case rotateNorth:
						lineSplit[x+1] = returnNegatedCoordinate(tempX1);
						lineSplit[x+3] = returnNegatedCoordinate(lineSplit[x+3]);
						break;
					}
				} else
				{
					System.out.println(lineSplit[x].toLowerCase().trim()+" needs one set of block positions");
				}
			}
			else if(lineSplit[x].toUpperCase().trim().matches("TP") )
			{
				
				// A TP whose next token is not a coordinate, such as a selector, names its target
				// first, so its position sits at x+2 to x+4.
				String tempX1 = lineSplit[x+2];
				if(lineSplit.length > x+4)
				{
					switch (rotation)
					{
					case rotateplayerEast:
					case rotateEast: 
						lineSplit[x+2] = lineSplit[x+4];
						lineSplit[x+4] = returnNegatedCoordinate(tempX1);
						break;
					case rotateplayerWest:
					case rotateWest: lineSplit[x+2] = returnNegatedCoordinate(lineSplit[x+4]);
						lineSplit[x+4] = tempX1;
						break;
					case rotateplayerNorth:
					case rotateNorth:
						lineSplit[x+2] = returnNegatedCoordinate(tempX1);
						lineSplit[x+4] = returnNegatedCoordinate(lineSplit[x+4]);
						break;
					}
					
				} else
				{
					System.out.println(lineSplit[x].toLowerCase().trim()+" needs one set of block positions");
				}
			}
			// Only the "block" form carries a position. It starts at x+2, right after the "block"
			// keyword.
			if( (lineSplit[x].toUpperCase().trim().matches("REPLACEITEM") 
					|| lineSplit[x].toUpperCase().trim().matches("STATS"))
					&& (lineSplit[x+1].toUpperCase().trim().matches("BLOCK")))
			{
				String tempX1 = lineSplit[x+2];
				if(lineSplit.length > x+4)
				{
					switch (rotation)
					{
					case rotateplayerEast:
					case rotateEast: 
						lineSplit[x+2] = lineSplit[x+4];
						lineSplit[x+4] = returnNegatedCoordinate(tempX1);
						break;
					case rotateplayerWest:
					case rotateWest: lineSplit[x+2] = returnNegatedCoordinate(lineSplit[x+4]);
						lineSplit[x+4] = tempX1;
						break;
					case rotateplayerNorth:
					case rotateNorth:
						lineSplit[x+2] = returnNegatedCoordinate(tempX1);
						lineSplit[x+4] = returnNegatedCoordinate(lineSplit[x+4]);
						break;
					}
					
				} else
				{
					System.out.println("ReplaceItem needs block then one set of block positions");
				}
			}
			if(lineSplit[x].toUpperCase().trim().matches("FILL") || lineSplit[x].toUpperCase().trim().matches("CLONE"))
			{
				// Both corners, x+1 to x+3 and x+4 to x+6, get the same mapping so the box keeps
				// its shape; the y tokens at x+2 and x+5 stay as they are.
				if(lineSplit.length > x+6)
				{
					
					String tempX1 = lineSplit[x+1]; String tempX2 = lineSplit[x+4];
					switch (rotation)
					{
					case rotateplayerEast:
					case rotateEast: 
						lineSplit[x+1] = lineSplit[x+3];
						lineSplit[x+4] = lineSplit[x+6];
						lineSplit[x+3] = returnNegatedCoordinate(tempX1);
						lineSplit[x+6] = returnNegatedCoordinate(tempX2);
						break;
					case rotateplayerWest:
					case rotateWest: lineSplit[x+1] = returnNegatedCoordinate(lineSplit[x+3]);
						lineSplit[x+4] = returnNegatedCoordinate(lineSplit[x+6]);
						lineSplit[x+3] = tempX1;
						lineSplit[x+6] = tempX2;
						break;
					case rotateplayerNorth:
					case rotateNorth:
						lineSplit[x+1] = returnNegatedCoordinate(tempX1);
						lineSplit[x+4] = returnNegatedCoordinate(tempX2);
						lineSplit[x+3] = returnNegatedCoordinate(lineSplit[x+3]);
						lineSplit[x+6] = returnNegatedCoordinate(lineSplit[x+6]);
						break;
					}
					
				} else
				{
					System.out.println("fill or clone needs 2 sets of block positions");
				}
				if(lineSplit[x].toUpperCase().trim().matches("FILL"))
				{
					if(lineSplit.length >= 9+x )
					{
					// For fill, an all-digit token at x+8 is the data value, and
					// BlockRotationExtended recomputes it from the block name at x+7: east calls
					// rotate90bynameReverse, west calls rotate90byname and north calls flipbyname.
					if(lineSplit[x+8].trim().matches("[0-9]+"))
					{
						int datavalue = Integer.parseInt(lineSplit[x+8].trim());
						switch (rotation)
						{
						case rotateplayerEast:
						case rotateEast: lineSplit[x+8] = Integer.toString(BlockRotationExtended.rotate90bynameReverse(lineSplit[x+7], datavalue)) ;
							break;
						case rotateplayerWest:
						case rotateWest: lineSplit[x+8] = Integer.toString(BlockRotationExtended.rotate90byname(lineSplit[x+7], datavalue)) ;
							break;
						case rotateplayerNorth:
						case rotateNorth: lineSplit[x+8] = Integer.toString(BlockRotationExtended.flipbyname(lineSplit[x+7], datavalue)) ;
							break;
						}
					}
					}
				}
			}
		}
		return lineSplit;
	}
	// end rotate related methods
	public void executeByline(MinecraftServer server, ICommandSender sender, File commandFile, RotateType rotation,  Integer level, boolean repeat)
	{
		// Strips the first '/execute ' and then the first 'execute ' from each line, and skips
		// blank lines and lines starting with '#'. Every other line is split on single whitespace
		// characters, rotated and run. Because the split is per character, two spaces in a row
		// yield an empty token and shift every later position that rotateLine relies on.
		String line = null; 
		try (Scanner fio = new Scanner(commandFile))
		{
			linecount = 1;
			while (fio.hasNextLine()) 
			{
				line = fio.nextLine().replaceFirst("/execute ", "").replaceFirst("execute ", "");
				if(line.length() > 0 ) if(line.charAt(0) != '#')
				{
					try
					{
						CommandExecuteAt at = new CommandExecuteAt();	
						if(sender.func_174792_t_()) System.out.println("Can Send Feedback");
						at.func_184881_a(server,sender, rotateLine(line.split("\\p{javaWhitespace}"), rotation, repeat));
					}
					catch (CommandException e)
					{
						// A CommandException ends only the current line; reading carries on with
						// the next one.
						if(server.func_174792_t_()) server.func_71236_h("Command Exception caught ");
					}
				}
				linecount++;
			}
			
			fio.close();
		}
		catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		}
	}
	/**
	 * Parses args by position and runs the chosen file runcount times. The concat parameter is
	 * overwritten at once, so only args[2] decides the mode, and an unknown mode word falls back
	 * to byline.
	 */
	public void runexecute(MinecraftServer server, ICommandSender sender, String[] args, ConcatType concat, boolean repeat) throws CommandException
	{
		concat = ConcatType.noconcat;
		// Stays 1 unless args[4] is REPEATN and args[5] is all digits.
		int runcount = 1;
		RotateType rotation = RotateType.rotateSouth;
		if (args.length <= 0)
		{
			System.out.println(" check usage "+sender.func_70005_c_()+" at location "+sender.func_180425_c());
			return;
		}
		// 'Samples' as the only argument writes sample.build into mydir, but only when that file
		// does not exist yet, so an existing copy is left alone.
		if (args.length == 1 && args[0].toUpperCase().trim().matches("SAMPLES"))
		{
			File samplefile = new File(mydir + File.separator + "sample.build");
			if (!samplefile.exists())
			{
				try 
				{
					System.out.println("Sample .build files writing.");
					// Opening a PrintWriter on the file creates or truncates it; checkError
					// flushes and reports whether the blank first line was written.
					PrintWriter pw = new PrintWriter(samplefile);
					pw.println("");
					if( pw.checkError())	System.out.println(" can not write samples");
					makeSample1(pw);
					pw.close();
				} catch (FileNotFoundException e) 
				{
						e.printStackTrace();
				}
			}
			return;
		}	
		if (args.length == 1)
		{
			System.out.println(" check usage "+sender.func_70005_c_()+" at location "+sender.func_180425_c());
			return;
		}
		if (args.length >= 3)
		{
			
			if(args[2].toUpperCase().trim().matches("CONCATENATE"))
			{
				concat = ConcatType.concat;
			}
			else
			{
				if (args[2].toUpperCase().trim().matches("BYLINE"))
				{
					concat = ConcatType.noconcat;
				}
				else
				{
					System.out.println("Warning - concatenation type is unknown - byline used.");
				}
				
			}
		}
		if (args.length >= 4)
		{
			if (args[3].toUpperCase().trim().matches("ROTATEPLAYERFACING"))
			{
				// Folds the angle into 0 to 360 even when it is negative: -100 gives (360 + -100)
				// % 360 = 260, which selects rotateEast. Angles from 315 around to 45 match none
				// of the first three ranges and keep the rotateSouth default.
				float facing = (360 + sender.func_174793_f().func_70079_am() % 360) % 360;
				if ((facing >= 45) && (facing < 135))
				{
					rotation = RotateType.rotateWest;
				}
				else if ((facing >= 135) && (facing < 225))
				{
					rotation = RotateType.rotateNorth;
				}
				else if ((facing >= 225) && (facing < 315))
				{
					rotation = RotateType.rotateEast;
				}
				else if ((facing >= 315) && (facing < 45))
				{
					rotation = RotateType.rotateSouth;
				}
			}
			else
			{
				if (args[3].toUpperCase().trim().matches("ROTATEWEST"))
				{
					rotation = RotateType.rotateWest;
				}
				else
				{
					if (args[3].toUpperCase().trim().matches("ROTATEEAST"))
					{
						rotation = RotateType.rotateEast;
					}
					else
					{
						if (args[3].toUpperCase().trim().matches("ROTATENORTH"))
						{
							rotation = RotateType.rotateNorth;
						}
						else
						{
							if (args[3].toUpperCase().trim().matches("ROTATESOUTH"))
							{
								rotation = RotateType.rotateSouth;
							}
						}
					}
				}
			}
		}
		if(args.length >= 5)
		{
			if(args[4].toUpperCase().matches("CASCADE"))
			{
				cascaded = CascadeType.cascade;
			}
			if(args[4].toUpperCase().trim().matches("REPEATN"))
			{
				repeat = true;
			}
		}
		if(args.length >= 6)
		{
			if(args[5].toUpperCase().trim().matches("CASCADE"))
			{
				cascaded = CascadeType.cascade;
			}
			else
			{
				if(args[5].toUpperCase().trim().matches("[0-9]+"))
				{
					if(repeat)
					{
						// A digit string beyond the int range makes parseInt throw
						// NumberFormatException.
						runcount = Integer.parseInt(args[5].toUpperCase().trim());
					}
				}
			}
		}
		if(args.length >= 7)
		{
			if(args[6].toUpperCase().trim().matches("CASCADE"))
			{
				cascaded = CascadeType.cascade;
			}
		}
		System.out.println("Command File is "+args[1]);
		if (!(sender instanceof EntityPlayer))	{System.out.println("Note that the sender is not @p.");}
		
		// The name may contain separators or '..'; isInsideDir resolves it before anything is
		// read.
		File commandFile = new File(mydir + File.separator + args[1]);
		try
		{
			if (!isInsideDir(commandFile))
			{
				System.out.println("Command File must be inside the command file directory.");
				return;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		// A missing file or a directory reaches the caller as a CommandException, while a path
		// outside mydir only prints a message.
		if (!commandFile.isFile())
		{
			throw new CommandException("Command File " + args[1] + " was not found.");
		}
		// Each pass rereads the file from the start; concatenate mode uses neither rotation nor
		// repeat.
		for(int x = 0; x < runcount; x++)
		{
			if (concat == ConcatType.noconcat)
			{
				executeByline(server, sender, commandFile, rotation, level, repeat);
			}
			else
			{
				if (concat == ConcatType.concat)
				{
					executeConcatenate(server, sender, commandFile);
				}
			}
		}
		return;
	}
	
	/**
	 * Compares canonical paths, which resolve '..' and symbolic links, and appends a separator to
	 * the base so that a sibling directory sharing its prefix fails. With base 'cmds', a file in
	 * 'cmds2' is rejected because its path does not start with 'cmds/'.
	 */
	private boolean isInsideDir(File file) throws IOException
	{
		String base = new File(mydir + File.separator).getCanonicalPath();
		if (!base.endsWith(File.separator))
		{
			base += File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * Starts every call with repeat off and byline mode, leaving runexecute to read both from the
	 * arguments.
	 */
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException 
	{
		boolean repeat = false;
		ConcatType concat= ConcatType.noconcat;
		
		runexecute(server, sender, args, concat, repeat);
	}
	
	private void makeSample1(PrintWriter pw)
	{

		pw.println("# Hi, this sample.build file is a simple building with 2 floors an opening and a chest");
		pw.println("# it's used in city1.build");
		pw.println("# always use /execute format for each line");
		pw.println("# comments are # then space");
		pw.println("# clear space around me");
		pw.println("");
		
		pw.println("# Note you can call command block and command blocks can call executefill");
		pw.println("# the /execute is optional on each line");

		pw.println("@p ~ ~ ~ fill ~5 ~-1 ~5 ~-5 ~10 ~-5 minecraft:air");
		pw.println("# build floor");
		pw.println("@p ~ ~ ~ fill ~5 ~-1 ~5 ~-5 ~-1 ~-5 minecraft:cobblestone");
		pw.println("# walls");
		pw.println("@p ~ ~ ~ fill ~5 ~-1 ~-5 ~-5 ~10 ~-5 minecraft:cobblestone");
		pw.println("@p ~ ~ ~ fill ~-5 ~-1 ~5 ~-5 ~10 ~-5 minecraft:cobblestone");
		pw.println("@p ~ ~ ~ fill ~5 ~-1 ~5 ~5 ~10 ~-5 minecraft:cobblestone");
		pw.println("@p ~ ~ ~ fill ~5 ~-1 ~5 ~-5 ~10 ~5 minecraft:cobblestone");
		pw.println("# roof");
		pw.println("@p ~ ~ ~ fill ~5 ~10 ~5 ~-5 ~10 ~-5 minecraft:cobblestone");
		pw.println("# second floor");
		pw.println("@p ~ ~ ~ fill ~5 ~5 ~5 ~-5 ~5 ~-5 minecraft:cobblestone");
		pw.println("# first floor light");
		pw.println("@p ~ ~ ~ fill ~0 ~4 ~0 ~1 ~4 ~1 minecraft:glowstone");
		pw.println("@p ~ ~ ~ fill ~0 ~8 ~0 ~1 ~8 ~1 minecraft:glowstone");
		pw.println("#opening for door");
		pw.println("@p ~ ~ ~ fill ~0 ~1 ~5 ~0 ~2 ~5 minecraft:air");
		pw.println("@p ~ ~ ~ fill ~2 ~5 ~1 ~3 ~5 ~-1 minecraft:air");
		pw.println("@p ~ ~ ~ fill ~3 ~0 ~3 ~3 ~0 ~3 minecraft:chest");
		// stairs up to the second floor
		pw.println("@p ~ ~ ~ fill ~2 ~0 ~-3 ~3 ~0 ~-3 minecraft:stone_stairs 2");
		pw.println("@p ~ ~ ~ fill ~2 ~1 ~-2 ~3 ~1 ~-2 minecraft:stone_stairs 2");
		pw.println("@p ~ ~ ~ fill ~2 ~2 ~-1 ~3 ~2 ~-1 minecraft:stone_stairs 2");
		pw.println("@p ~ ~ ~ fill ~2 ~3 ~0 ~3 ~3 ~0 minecraft:stone_stairs 2");
		pw.println("@p ~ ~ ~ fill ~2 ~4 ~1 ~3 ~4 ~1 minecraft:stone_stairs 2");
		pw.println("@p ~ ~ ~ fill ~2 ~5 ~2 ~3 ~5 ~2 minecraft:stone_stairs 2");
		pw.println("@p ~ ~ ~ setblock ~0 ~0 ~5 minecraft:wooden_door 3");
		pw.println("@p ~ ~ ~ setblock ~0 ~1 ~5 minecraft:wooden_door 9");
		pw.println("@p ~ ~ ~ setblock ~-1 ~0 ~4 minecraft:prismarine");
		pw.println("@p ~ ~ ~ setblock ~-2 ~0 ~4 minecraft:redstone_lamp");
		pw.println("@p ~ ~ ~ setblock ~-1 ~1 ~4 minecraft:redstone_wire 0 replace");
		pw.println("@p ~ ~ ~ setblock ~-1 ~0 ~3 minecraft:redstone_wire 0 replace");
		pw.println("@p ~ ~ ~ setblock ~-3 ~0 ~3 minecraft:command_block 5 replace {Command:say hello}");
		pw.println("");
		pw.println("@p ~ ~ ~ setblock ~-2 ~0 ~3 minecraft:lever 13 replace");
		pw.println("# sorry I don't yet rotate nbt tags inside command blocks");

	}

	/**
	 * Joins the whole file into one command and runs it once, without rotation. The first
	 * non-empty line starts the text and every later line is appended with nothing between them,
	 * so 'fill ~1 ~0' followed by '~1 stone' becomes 'fill ~1 ~0~1 stone' unless a line ends or
	 * starts with a space.
	 */
	private void executeConcatenate(MinecraftServer server, ICommandSender sender, File commandFile) 
	{
		String line = null;
		try (Scanner fio = new Scanner(commandFile))
		{
			linecount = 1;
			while(fio.hasNextLine())
			{
				line = fio.nextLine().replaceFirst("/execute ", "").replaceFirst("execute ", "");
				linecount++;
				if(line.length() > 0 )
				{
					while(fio.hasNextLine())
					{
						// charAt(0) is always the first character of the first line, so only a
						// file that opens with a comment line and has more lines after it aborts.
						if (line.charAt(0) == '#')
						{
							System.out.println("Aborting ... comments # not supported in concatenation");
							fio.close();
							return;
						}
						line += fio.nextLine().replaceFirst("/execute ", "").replaceFirst("execute ", "");
						linecount++;
					}
					CommandExecuteAt at = new CommandExecuteAt();
					at.func_184881_a(server,sender, line.split("\\p{javaWhitespace}"));	
				}
			}
			fio.close();	
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (CommandException e) 
		{
			// A failing joined command is only logged; nothing is retried.
			logger.warn("command failed");
		}

	}


	@Override
	public String func_71517_b() 
	{
		return "executefile";
	}

	@Override
	public int func_82362_a() 
	{
		return 0;
	}

}
