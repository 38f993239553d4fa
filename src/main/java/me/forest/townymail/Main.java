package me.forest.townymail;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;
import com.earth2me.essentials.UserMap;
import com.palmergames.bukkit.towny.db.TownyDataSource;
import com.palmergames.bukkit.towny.object.Resident;
import com.palmergames.bukkit.towny.object.Town;
import com.palmergames.bukkit.towny.object.TownyUniverse;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One command handler serves every subcommand. The fields below hold the state of the command
 * being run and are overwritten by each call.
 */
public class Main extends JavaPlugin
{
	//Defining the variables
	//______________________________

	private TownyDataSource datasource;					//Load the datasource
	private Resident mailer;							//The person who sent the mail
	private Town mailersTown;	 						//The town that the mailer resides in

	private List<Resident> residents;					//A list of all the residents in the mailers town
	private List<Resident> assistants;					//A list of all the assistants in the mailers town
	private List<Town> nationTowns;						//A list of all the towns in the mailers nation
	private List<Resident> nAssistants;
	private List<Resident> nResidents;

	/**
	 * Reassigned for each recipient while mail is being sent.
	 */
	private User user;									//A user to use it for Essentials
	private Essentials ess;								//A variable to store the Essentials plugin
	private UserMap usermap;							

	//The names
	private String townAssistantName;
	/**
	 * Set from the config by initializeConfig when the plugin is enabled.
	 */
	private String townHelperName;

	//The names initials
	private String townAssistantNameLetter;
	/**
	 * First character of the matching rank name, accepted as a short subcommand.
	 */
	private String townHelperNameLetter;

	//The nation ranks names
	private String nationAssistantName;
	/**
	 * Nation rank names, set from the config by initializeConfig.
	 */
	private String nationHelperName;

	//The nation ranks names in initial form. Example: Helper ~ H.
	private String nationAssistantNameLetter;
	private String nationHelperNameLetter;

	@Override	
	public void onEnable(){													//When the plugin is enabled
		// Essentials is looked up by its plugin name and cast, so that plugin must be loaded for
		// any mail to be sent.
		ess = (Essentials) Bukkit.getServer().getPluginManager().getPlugin("Essentials");

		// Defaults are copied into the saved config before initializeConfig reads it, so a config
		// file without the rank keys still yields names.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();

		// Must run after the defaults are saved, because it reads the rank names from that config.
		initializeConfig();

		getLogger().info("TownyMail - Enabled - Version 2.0");												
	}

	@Override
	public void onDisable(){
		getLogger().info("TownyMail - Disabled");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)		//When someone runs a command
	{

		if(sender instanceof Player)																	//If the sender of the command is a player
		{
			// The Essentials user map and the Towny data source are fetched again on every player
			// command rather than kept from enable.
			usermap = ess.getUserMap();																	//Fetch the user map from essentials
			datasource = TownyUniverse.getDataSource();
			try{
				// The resident is looked up by the sender's name, which is also the name the
				// branches below compare against.
				mailer = datasource.getResident(sender.getName());
			}
			catch(Exception e){ mailer = null; }
			// Town membership is checked once for every subcommand, so each branch below can call
			// getTown on the mailer.
			if(mailer == null || !mailer.hasTown())																		//If the person doesn't have a town he cant use townymail, he has to belong to a town before you can use townymail
			{
				sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]:" +ChatColor.RED + " You need to belong to a town first");
				return true;
			}
			//If someone uses /tmail alone
			if((command.getName().equalsIgnoreCase("tmail") || command.getName().equalsIgnoreCase("tm") || command.getName().equalsIgnoreCase("townymail")) && args.length == 0)
			{
				sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]" +ChatColor.WHITE+" An easy way for kings and mayors to send mail to their people.");
				sender.sendMessage(ChatColor.DARK_GREEN + "Use " + ChatColor.GOLD + "/tmail help" + ChatColor.DARK_GREEN + " for all of the available commands.");
				sender.sendMessage(ChatColor.DARK_GREEN+"TownyMail "+ChatColor.GRAY+"was made, with love, by SampleDev.");
				return true;
			}
			// Help lists fixed words, but the assistant and helper subcommands actually match the
			// configured rank names.
			if(args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?"))														//If the user types /tmail help
			{
				sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ " Commands:");
				sender.sendMessage(ChatColor.GOLD +"Mayor commands:");
				sender.sendMessage("/tmail residents [message]");
				sender.sendMessage("/tmail assistants [message]");
				sender.sendMessage("/tmail interns [message]");
				sender.sendMessage("/tmail staff [message]");

				sender.sendMessage(ChatColor.GOLD +"King commands:");
				sender.sendMessage("/tmail mayors [message]");
				sender.sendMessage("/tmail nresidents [message]");
				sender.sendMessage("/tmail nassistants [message]");
				sender.sendMessage("/tmail nhelpers [message]");
				sender.sendMessage("/tmail nstaff [message]");
				return true;
			}

			if(args[0].equalsIgnoreCase("residents") || args[0].equalsIgnoreCase("r"))													//If the user types /tmail residents (message)
			{
				String message = "";
				//Only the mayor can run this command
				if(!mailer.isMayor())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You need to be the mayor of the town.");
					return true;
				}
				//Load up the towny api, mailersTown:The mailers town, residents:A list of all the residents in the mailers town.
				try{
					mailersTown = mailer.getTown();
					residents = mailersTown.getResidents();
				}
				catch(Exception e){}
				// Joins every word after the subcommand with single spaces. For example, args
				// {"r","hello","all"} gives "hello all". The x > 1 test keeps a space off the
				// front. If only the subcommand is given, the result is empty.
				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}
				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" The message you tried to send was blank.");
					return true;
				}
				// The mayor is one of the town's residents, so a size of 1 means nobody else lives
				// there. A town of 3 residents sends 2 mails.
				if(residents.size() == 1)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You do not have any residents to send mail to.");
					return true;
				}
				//Ok this is where we send the message to the residents
				for(int x = 0; x < residents.size(); x++)	
				{
					// Matching is by name, so the sender is skipped even though he appears in his
					// own resident list.
					if(!residents.get(x).getName().equals(mailer.getName()))					//Make sure the mayor doesn't send mail to himself
					{
						// Mail is stored through Essentials under the recipient's name. Each mail
						// reads "[Mayor] sender: text", with a colour before each part.
						user = usermap.getUser(residents.get(x).getName());
						user.addMail(ChatColor.DARK_GREEN+ "[Mayor] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
					}
				}
				sender.sendMessage(ChatColor.GOLD +"Your mail has been sent to all the " + ChatColor.DARK_AQUA + "residents" + ChatColor.GOLD + " in your town.");
				return true;
			}
			if(args[0].equalsIgnoreCase("staff") || args[0].equalsIgnoreCase("s"))							//If the user types /tmail staff (message)
			{
				String message = "";
				if(!mailer.isMayor())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You need to be the mayor of the town.");
					return true;
				}

				try{
					mailersTown = mailer.getTown();
					residents = mailersTown.getResidents();
				}
				catch(Exception e){}

				//numstaff is the number of staff in the town, if its 0 it will return an error
				int numstaff = 0;
				// In the staff, helper and nation branches the recipient check runs before the
				// blank-message check. In the residents and nresidents branches the blank-message
				// check comes first. This order decides which error the sender sees when both
				// apply.
				for(int x = 0; x < residents.size(); x++)
				{
					// A resident with both ranks is counted once, because the two tests are joined
					// per resident. The count only decides whether to refuse; the send loop below
					// applies the same test.
					if(residents.get(x).hasTownRank(townAssistantName) || residents.get(x).hasTownRank(townHelperName))
					{
						numstaff++;
					}
				}
				if(numstaff == 0)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You do not have any staff to send mail to.");
					return true;
				}
				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}
				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" The message you tried to send was blank.");
					return true;
				}
				for(int x = 0; x < residents.size(); x++)
				{
					if(residents.get(x).hasTownRank(townHelperName)||residents.get(x).hasTownRank(townAssistantName))
					{
						user = usermap.getUser(residents.get(x).getName());
						user.addMail(ChatColor.DARK_GREEN+ "[Mayor] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
					}
				}
				sender.sendMessage(ChatColor.GOLD +"Your mail has been sent to all the " + ChatColor.DARK_AQUA + "staff" + ChatColor.GOLD +" in your town.");
				return true;
			}

			//If the user types /tmail assistants (message)
			if(args[0].equalsIgnoreCase(townAssistantName+"s") || args[0].equalsIgnoreCase(townAssistantNameLetter))
			{
				String message = "";
				if(!mailer.isMayor())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You need to be the mayor of the town.");
					return true;
				}

				try{
					mailersTown = mailer.getTown();
					assistants = mailersTown.getAssistants();
				}
				catch(Exception e){}

				if(assistants.size()==0)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You do not have any assistants to send mail to.");
					return true;
				}
				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}

				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" The message you tried to send was blank.");
					return true;
				}

				// Every assistant returned by Towny is mailed. This branch makes no check against
				// the sender's name.
				for(int x = 0; x < assistants.size(); x++)
				{
					user = usermap.getUser(assistants.get(x).getName());
					user.addMail(ChatColor.DARK_GREEN+ "[Mayor] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
				}

				// The reply uses the configured rank name in lower case with "s" added. For
				// example, "Assistant" gives "assistants".
				sender.sendMessage(ChatColor.GOLD +"Your mail has been sent to all the " + ChatColor.DARK_AQUA + townAssistantName.toLowerCase()+"s" +ChatColor.GOLD +" in your town.");
				return true;
			}

			//If the user types /tmail helpers (message)
			if(args[0].equalsIgnoreCase(townHelperName+"s") || args[0].equalsIgnoreCase(townHelperNameLetter))
			{
				String message = "";
				if(!mailer.isMayor())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You need to be the mayor of the town.");
					return true;
				}

				try{
					mailersTown = mailer.getTown();
					residents = mailersTown.getResidents();
				}
				catch(Exception e){}

				//check if there are any helpers in the town
				int numstaff = 0;
				for(int x = 0; x < residents.size(); x++)
				{
					if(residents.get(x).hasTownRank(townHelperName))
					{
						numstaff++;
					}
				}
				if(numstaff==0)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You do not have any helpers to send mail to.");
					return true;
				}
				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}
				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" The message you tried to send was blank.");
					return true;
				}
				for(int x = 0; x < residents.size(); x++)
				{
					if(residents.get(x).hasTownRank(townHelperName))
					{
						user = usermap.getUser(residents.get(x).getName());
						user.addMail(ChatColor.DARK_GREEN+ "[Mayor] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
					}
				}
				sender.sendMessage(ChatColor.GOLD +"Your mail has been sent to all the " + ChatColor.DARK_AQUA + townHelperName.toLowerCase()+"s" + ChatColor.GOLD+" in your town.");
				return true;
			}

			if(args[0].equalsIgnoreCase("nresidents") || args[0].equalsIgnoreCase("nr"))
			{
				String message = "";

				if(!mailer.isKing())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You need to be the king of the nation.");
					return true;
				}

				//load up the towny api, mailerstown:The mailers town, nResidents:A list of all the nations residents.
				try{
					mailersTown = mailer.getTown();
					nResidents =  mailersTown.getNation().getResidents();
				}
				catch(Exception e){}

				//If the nation residents list is 1 then return saying the king is the only person in the nation, therefore no residents.
				if(nResidents.size() == 1)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You do not have any nation residents to send mail to.");
					return true;
				}

				//Put all of the words together in a string
				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}

				//If the string is empty, return saying that there was no message to send, therefore you cant send mail with a blank message.
				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" The message you tried to send was blank.");
					return true;
				}

				//Loop through the nResidents list to send everyone mail.
				for(int x = 0; x < nResidents.size(); x++)
				{
					if(!nResidents.get(x).getName().equals(sender.getName()))
					{
						user = usermap.getUser(nResidents.get(x).getName());
						// Nation mail is tagged "[King]" where town mail is tagged "[Mayor]". The
						// sender is skipped by name, as in the town residents branch.
						user.addMail(ChatColor.DARK_GREEN+ "[King] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
					}
				}
				sender.sendMessage(ChatColor.GOLD +"Your mail has been sent to all the " + ChatColor.DARK_AQUA + "residents" + ChatColor.GOLD + " in your nation.");
				return true;
			}

			if(args[0].equalsIgnoreCase("nstaff") || args[0].equalsIgnoreCase("ns"))
			{
				String message = "";
				if(!mailer.isKing())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You need to be the king of the nation.");
					return true;
				}

				try{
					mailersTown = mailer.getTown();
					nResidents =  mailersTown.getNation().getResidents();
				}
				catch(Exception e){}

				//numstaff is the number of staff in the nation, if its 0 it will return an error
				int numstaff = 0;

				//Loop through the nResidents list to figure out how many staff are in the nation.
				for(int x = 0; x < nResidents.size(); x++)
				{
					if(nResidents.get(x).hasNationRank(nationAssistantName) || nResidents.get(x).hasNationRank(nationHelperName))
					{
						numstaff++;
					}
				}

				//If there are no staff in the nation then return.
				if(numstaff == 0)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You do not have any staff to send mail to.");
					return true;
				}

				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}

				//Make sure the message isnt blank.
				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" The message you tried to send was blank.");
					return true;
				}

				//Loop through the nResidents list to send every staff member mail.
				for(int x = 0; x < nResidents.size(); x++)
				{
					if(nResidents.get(x).hasNationRank(nationHelperName)||nResidents.get(x).hasNationRank(nationAssistantName))
					{
						user = usermap.getUser(nResidents.get(x).getName());
						user.addMail(ChatColor.DARK_GREEN+ "[King] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
					}
				}

				sender.sendMessage(ChatColor.GOLD +"Your mail has been sent to all the " + ChatColor.DARK_AQUA + "staff" + ChatColor.GOLD+" in your nation.");
				return true;
			}

			//If anyone types /tmail nassistants
			if(args[0].equalsIgnoreCase("n"+nationAssistantName+"s") || args[0].equalsIgnoreCase("n"+nationAssistantNameLetter))
			{										

				String message = "";

				if(!mailer.isKing())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You need to be the king of the nation.");
					return true;
				}

				try{
					mailersTown = mailer.getTown();
					nAssistants =  mailersTown.getNation().getAssistants();
				}
				catch(Exception e){}

				if(nAssistants.size() == 0)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You do not have any assistants to send mail to.");
					return true;
				}

				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}
				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" The message you tried to send was blank.");
					return true;
				}
				for(int x = 0; x < nAssistants.size(); x++)
				{
					user = usermap.getUser(nAssistants.get(x).getName());
					user.addMail(ChatColor.DARK_GREEN+ "[King] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
				}
				sender.sendMessage(ChatColor.GOLD +"Your mail has been sent to all the " + ChatColor.DARK_AQUA + nationAssistantName.toLowerCase()+"s" +ChatColor.GOLD +" in your nation.");
				return true;
			}

			//If anyone types /tmail nhelpers
			if(args[0].equalsIgnoreCase("n"+nationHelperName+"s") || args[0].equalsIgnoreCase("n"+nationHelperNameLetter))
			{
				String message = "";

				//If the user is not the king return.
				if(!mailer.isKing())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You need to be the king of the nation.");
					return true;
				}

				//load up the towny api, mailerstown:The mailers town, nResidents:A list of all the nations residents.
				try{
					mailersTown = mailer.getTown();
					nResidents =  mailersTown.getNation().getResidents();
				}
				catch(Exception e){}

				//numstaff is the number of helpers in the nation, if its 0 it will return an error
				int numstaff = 0;

				for(int x = 0; x < nResidents.size(); x++)
				{
					if(nResidents.get(x).hasNationRank(nationHelperName))
					{
						numstaff++;
					}
				}

				if(numstaff== 0)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " You do not have any helpers to send mail to.");
					return true;
				}

				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}

				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " The message you tried to send was blank.");
					return true;
				}

				for(int x = 0; x < nResidents.size(); x++)
				{
					if(nResidents.get(x).hasNationRank(nationHelperName))
					{
						user = usermap.getUser(nResidents.get(x).getName());
						user.addMail(ChatColor.DARK_GREEN+ "[King] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
					}
				}
				sender.sendMessage(ChatColor.GOLD+"Your mail has been sent to all the " + ChatColor.DARK_AQUA + nationHelperName.toLowerCase()+"s" +ChatColor.GOLD+" in your nation.");
				return true;
			}

			if(args[0].equalsIgnoreCase("mayors") || args[0].equalsIgnoreCase("m"))
			{
				String message = "";

				//Only the king can do this command.
				if(!mailer.isKing())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You need to be the king of the nation.");
					return true;
				}

				try{
					mailersTown = mailer.getTown();
					nationTowns = mailersTown.getNation().getTowns();
				}
				catch(Exception e){}

				//If the nation only has the king's own town then there are no other mayors.
				if(nationTowns.size() == 1)
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+" You do not have any mayors to send mail to.");
					return true;
				}

				//Put all of the words together in a string
				for(int x = 1; x < args.length; x++)
				{
					message = message + (x > 1 ? " " : "") + args[x];
				}

				//If the string is empty, return saying that there was no message to send, therefore you cant send mail with a blank message.
				if(message.isEmpty())
				{
					sender.sendMessage(ChatColor.DARK_GREEN + "[TownyMail]"+ChatColor.RED+ " The message you tried to send was blank.");
					return true;
				}

				//Loop through the nation towns list to send the mayors mail
				for(int x = 0; x < nationTowns.size(); x++)
				{
					// Compares each town mayor's name with the sender, so only the king's own town
					// is skipped.
					if(!nationTowns.get(x).getMayor().getName().equals(sender.getName()))
					{
						user = usermap.getUser(nationTowns.get(x).getMayor().getName());
						user.addMail(ChatColor.DARK_GREEN+ "[King] " + ChatColor.RED + sender.getName() + ": "+ ChatColor.GREEN + message);
					}
				}
				sender.sendMessage(ChatColor.GOLD+"Your mail has been sent to all the " + ChatColor.DARK_AQUA + "mayors" + ChatColor.GOLD +" in your nation.");
				return true;
			}
			// This is reached only when no subcommand matched. If the first argument is an empty
			// string, this is skipped and the method returns false, which makes Bukkit print the
			// command's usage.
			if((command.getName().equalsIgnoreCase("tmail") || command.getName().equalsIgnoreCase("tm") || command.getName().equalsIgnoreCase("townymail")) && (args[0].length()!=0))
			{
				sender.sendMessage(ChatColor.DARK_GREEN +"[TownyMail] " + ChatColor.RED + "Command does not exist.");
				sender.sendMessage(ChatColor.DARK_GREEN+"Use "+ChatColor.GOLD+"/tmail help"+ChatColor.DARK_GREEN+" for all the available commands.");
				return true;
			}
		}
		else
		{
			// Senders that are not players, such as the console, get version text only. Every
			// subcommand needs a Towny resident and an Essentials user.
			if(command.getName().equalsIgnoreCase("tmail") || command.getName().equalsIgnoreCase("tm") || command.getName().equalsIgnoreCase("townymail") )
			{
				sender.sendMessage("[TownyMail] Version 2.0");
				sender.sendMessage("[TownyMail] Made, with love, by SampleDev.");
				sender.sendMessage("[TownyMail]" + ChatColor.RED + " Commands are for players only.");
				return true;
			}
			else
			{
				return false;
			}
		}
		// Reached for a player whose command name is none of the three aliases, or whose first
		// argument is empty.
		return false;
	}

	/**
	 * Reads the four rank names that the subcommand checks are built on. Each name must be present
	 * and non-empty, because charAt(0) throws on an empty string and fails plugin enable.
	 */
	public void initializeConfig(){
		townAssistantName = getConfig().getString("TownAssistantRankName");		
		townHelperName = getConfig().getString("TownHelperRankName");	

		// Each initial is the first character of the rank name, for example "Helper" gives "H".
		// The subcommand checks compare it ignoring case, so "h" matches too.
		townAssistantNameLetter = ""+townAssistantName.charAt(0);
		townHelperNameLetter = ""+townHelperName.charAt(0);

		nationAssistantName = getConfig().getString("NationAssistantRankName");
		nationHelperName = getConfig().getString("NationHelperRankName");

		nationAssistantNameLetter = ""+nationAssistantName.charAt(0);
		nationHelperNameLetter = ""+nationHelperName.charAt(0);

		this.getLogger().info("Config Initialized");
	}
}
