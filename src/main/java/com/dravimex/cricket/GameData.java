/*
 * Static state shared across the game: match progress (runs, wickets, over and ball numbers,
 * target), tournament flags, team and player tables, per-player batting arrays, bowling figures
 * and screen layout tables. Start.saveGame and loadGame copy many of these fields to and from
 * SharedPreferences, so a new field persists only if both methods handle it. Colours, names and
 * layout tables are not saved and always start from the values written here.
 */
package com.dravimex.cricket;

public class GameData {
	
	public static  int ballCategory=0;
	public static boolean bowled = false;
	public static String runText = "";
	public static int colorR = 0xF2, colorG = 0xC8, colorB = 0x5C,
			alphaMax = 255;
	public static int nameGrey = 0xDF;
	public static int overLineGrey = 0xC4;
	/**
	 * Eight rows of 0 to 255 RGB components, the same count as teamNames, teamCodes and
	 * playerNames.
	 */
	public static int[][] teamColors = { { 0x4C, 0x90, 0xD1 },
			{ 0xF2, 0xC8, 0x5C }, { 0x39, 0x65, 0xA2 }, { 0x3A, 0x88, 0x34 },
			{ 0x35, 0xAC, 0x98 }, { 0x91, 0x1A, 0x38 }, { 0x1D, 0x45, 0x79 },
			{ 0x25, 0x23, 0x31 } };

	public  static  int teamSelection = 0;
	public  static int opponentTeam = 1;
	public  static int overChoice = 0;
	public  static boolean firstTime = false;
	public  static int targetScore = 80;
	public  static int currentRun = 0;
	public  static int currentWicket = 0;
	public  static int overNumber = 0;
	public  static int ballNumber = 0;

	public  static int tournamentValue = 0;
	public static String[] teamNames = { "INDIA", "AUSTRALIA", "SRI LANKA",
			"PAKISTAN", "SOUTH AFRICA", "WEST INDIES", "ENGLAND", "NEW ZEALAND" };
	public static String[] teamCodes = { "IND", "AUS", "SL", "PAK", "SA", "WI",
			"ENG", "NZ" };

	/**
	 * Eleven names per team, while the per-player arrays below have twelve slots.
	 */
	public static String[][] playerNames = {
			{ "V.VEHWAG", "R.OTHAPPA", "V.POHLI", "S.NENA", "M.S.QHONI",
					"R.GADEJA", "Y.KING", "A.YISHRA", "B.AUMAR", "Z.PHAN",
					"I.PHARMA" },
			{ "G.KAILEY", "M.PLARKE", "ED.KOWAN", "P.SUMMINS", "J.FAOLKNER",
					"B.HAYYIN", "R.HERRIS", "P.HLGHES", "M.JLHNSON", "N.LXON",
					"G.MAPWTLL" },
			{ "K.PGTERA", "K.SOGAKKARA", "T.DULPHAN", "A.MATHEWS",
					"D.CHPNDIMPL", "A.PRIYMNJPN", "K.VITPANAPE",
					"S.SENPNAYPKE", "L.MAPIGA", "A.MPNDIS", "S.MAKMAL" },
			{ "S.KPAN", "A.SWEZHAD", "M.HAFPPZ", "M.MAQSPPD", "M.UL-PAQ",
					"U.AKPAL", "A.API", "A.REKMAN", "U.GUP", "S.AJPAL",
					"J.KHPN" },
			{ "H.KMLA", "Q.DE KPCK", "J.KAMMIS", "A.VIPPIERS", "J.DUKINY",
					"D.MIPPER", "R.MCSAREN", "V.PHIPANSER", "D.STPYN",
					"M.MORPEL", "L.TOSTPOBE" },
			{ "K.POWTLL", "J.CHAPLES", "K.EDPARDS", "L.SIMMPNS", "D.BRPVO",
					"A.RUPPELL", "C.WALPON", "D.RAMKIN", "S.NAPINE",
					"J.HOPDER", "N.MIKKER" },
			{ "A.CPPK", "I.TELL", "B.STPKES", "G.BASSANCE", "E.MOHGAN",
					"R.BOMARA", "J.BUKKLER", "T.BRESLAN", "S.BRKAD",
					"C.JOSDAN", "J.TRFDWELL" },
			{ "M.GUPMIL", "J.RYIER", "K.WIOOIAMSON", "R.TAPLOR",
					"C.ANDPRSON", "B.MOOULLUM", "L.ROLCHI", "N.MCCUOOUM",
					"K.MIPLS", "T.SOKTHEE", "M.MPPLENAGHAN" } };

	public static int targetOver=0;
	/**
	 * ballScoreXs and ballScoreYs pair by index with eight entries each; wicketX and wicketY pair
	 * three entries.
	 */
	public static int[] ballScoreXs = { 40, 50, 90, 126, 130, 156, 167, 180 };
	public static int[] ballScoreYs = { 5, 5, 10, 10, 10, 10, 15, 15 };
	public static int[] wicketX = { 230, 260, 280 };
	public static int[] wicketY = { 20, 20, 20 };

	public static int resultX = 350;
	public static int margin = 20;
	public static int worldDominationCount = 0;
	public static int semiFinalWin = 0;
	public static boolean superSixCross = false;
	public static boolean semiFinalCross = false;

	/**
	 * Paired by index, six entries each.
	 */
	public static int[] boundaryOvers = { 50, 126, 180, 260, 280, 302 };
	public static int[] boundaryDeltas = { 5, 10, 10, 20, 20, 20 };
	
	 
	
	 /**
	  * Twelve slots each; Start saves every slot under a key with the index appended, from
	  * CURRENT_PLAYER_RUN0 to CURRENT_PLAYER_RUN11.
	  */
	 public static  int[] playerRuns=new int[12];
	 public static  int[] playerBowlPlayed=new int[12];
	 public static int[] playerFours=new int[12];
	 public static  int[] playerSixes=new int[12];
	 /**
	  * Slots 0 and 1 start at 1, the same indexes firstPlayer and secondPlayer start at.
	  */
	 public static  int[] playerLive=new int[]{1,1,0,0,0,0,0,0, 0, 0,0,0};
	
	 /**
	  * Each scorecard column's x and box style: columnX and columnBoxes both have 8 entries.
	  */
	 public static float[] columnX = new float[]{-0.8f,-0.56f,-0.157f,0.125f,0.285f,0.445f,0.605f,0.765f};
	
	
	 public static int[] columnBoxes= new int[]{0,1,1,2,2,2,2,2};
	
	 /**
	  * Six entries, saved under CURRENT_OVER_RUN0 to CURRENT_OVER_RUN5.
	  */
	 public static String[] overRuns=new String[]{" "," "," "," "," "," "};

	 /**
	  * Twelve entries, one per player; cleared when a match starts and at the start of an over.
	  */
	 public static String[] batsmanNames=new String[]{"","","","","","","","","","","",""};

	 public static boolean isFirst=true;
	 
	 public static int lastBatsman=1,firstPlayer=0,secondPlayer=1;
	 public static int superSixWinMatch=0;
	 public static int bowlerNumber=0;
	 /**
	  * Four rows of six strings. Start stores each cell under Bowling plus the row and column
	  * digits, so row 2 column 3 becomes Bowling23; keys stay distinct only while both indexes are
	  * single digits.
	  */
	 public static String[][] bowlingFigures=new String[][]{{"0","0","0","0","0","0"},{"0","0","0","0","0","0"},{"0","0","0","0","0","0"},{"0","0","0","0","0","0"}};
}
