/*
 * Holds fixed values as interface fields, which Java makes public, static and final. They comprise
 * string identifiers for a leaderboard and for a set of named achievements, play-time durations,
 * and float and int thresholds that share names with some of those achievements. Nothing here
 * computes; each value is read as is wherever it is referenced.
 */
package com.hs.android.games.dfe;

public interface OFConstants
{
	
	String GAMEID					  = "YOUR_GAME_ID";
	String GAMEKEY 					  = "YOUR_GAME_KEY";
	String GAMESECRET				  = "YOUR_GAME_SECRET";
	
	String allTimeLeaderboardId     	= "484303";
	

	String	Mr_Capable					= "580522";
	String	Mr_Learner					= "580512";
	String	Mr_Skillful					= "580532";
	String	Mr_Proficient				= "580552";
	String	Mr_Competent				= "580542";
	String	Mr_Consistent				= "580562";
	String  Total_Dud					= "580572";
	String	Frequent_Trier				= "580592";
	String	Just_Beginner				= "580602";
	String	Food_Waster					= "580582";
	String	Getting_The_Feel			= "580612";
	String	I_Am_A_Pro_Now				= "580622";
	String	Mr_Efficient				= "580632";
	String	Achiever_Of_All_Times		= "580642";
	String	Achiever					= "580652";
	String	Rare_Achiever				= "580672";
	String	Great_Achiever				= "580662";
	String	Mr_Conservationist			= "580682";
	String  Beat_The_Designer           = "590932";
	
	
	String Non_Stop_Gamer				= "580452";
	String Give_Rest_To_Your_Eyes		= "580462";
	String Machine_Not_Man				= "580472";
	String Game_Junkie					= "580482";
	String Free_Man						= "580502";
	String Addict						= "580492";
	String Committed					= "580422";
	String Dedicated					= "580432";
	String Devoted						= "580442";
	
	/**
	 * Durations are in seconds, as 1800 matching its 30-minute note shows, and rise strictly entry
	 * by entry up to 54000.
	 */
	long Non_Stop_Gamer_Duration				= 1800;		// 30mins
	long Give_Rest_To_Your_Eyes_Duration		= 3600;		// 1hour
	long Machine_Not_Man_Duration				= 5400;		// 1:30hours
	long Game_Junkie_Duration					= 7200;		// 2hours
	long Free_Man_Duration						= 10800;	// 3hours
	long Addict_Duration						= 14400;	// 4hours
	long Committed_Duration						= 18000;	// 5:00hours
	long Dedicated_Duration						= 36000;	// 10.0hours
	long Devoted_Duration						= 54000;	// 15.0hours
	
	
	/**
	 * Float values repeat across names: 2.0 appears twice and 2.5 four times, so a value alone
	 * does not identify an entry.
	 */
	float Mr_Capable_Score					= 2.0f;
	float Mr_Learner_Score					= 2.5f;
	float Mr_Skillful_Score					= 2.5f;
	float Mr_Competent_Score				= 2.0f;
	float Mr_Proficient_Score				= 2.5f;
	float Mr_Consistent_Score				= 2.5f;
	
	int Total_Dud_Score							= 0;
	int Frequent_Trier_Score					= 10;
	int Mr_Efficient_Score						= 20;
	int Achiever_Of_All_Times_Score				= 20;
	int Achiever_Score							= 5;
	
	int Rare_Achiever_Score						= 17;
	int Great_Achiever_Score					= 11;
	int Mr_Conservationist_Score             	= 70;
	
	
	int Food_Waster_Count				= 40;
	
}
