/*
 * Collects the constants clients use to address a content provider: one root URI and, per nested
 * class, a table's content URI, its table name, its column names and the MIME types for row sets
 * or single rows. The constants are plain strings and Uri values; callers combine them, for
 * example passing Teams.CONTENT_URI with a projection containing Teams.NAME. Each table URI is the
 * root URI plus the class's TABLE_NAME as one path segment. Nested classes that implement
 * BaseColumns also inherit the _id and _count column names.
 */
package com.briravik.android.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public class DbTables {
	
	/**
	 * Names no table by itself. Each nested CONTENT_URI extends it with one path segment equal to
	 * its TABLE_NAME; for example, Teams adds /Teams.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.briravik.android.provider.crpv");

	/**
	 * The string values are the stored column names, so a constant can be renamed freely, but its
	 * value must keep matching the table's columns.
	 */
	public static final class Teams implements BaseColumns {
		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/Teams");

		public static final String NAME = "name";
		public static final String SHORTNAME = "shortname";
		public static final String CAPTAIN = "cap";
		public static final String OWNER = "owner";
		public static final String COACH = "coach";
		public static final String SPAN = "span";
		public static final String MATCHES = "matches";
		public static final String WON = "won";
		public static final String LOST = "lost";
		public static final String TIED = "tied";
		public static final String NORESULT = "noresult";
		public static final String WINNER = "winner";
		public static final String PLAYERS = "pls";
		public static final String COUNTRY = "country";
		public static final String RANKING = "ranking";
		public static final String WISE_CAPTAIN = "wcap";


		public static final String TABLE_NAME = "Teams";
		/**
		 * CONTENT_TYPE follows the Android vnd.android.cursor.dir form for a cursor over many
		 * rows, and CONTENT_ITEM_TYPE follows the vnd.android.cursor.item form for a single row.
		 */
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.teams";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.teams";

	}
	

	/**
	 * Both the URI path and TABLE_NAME are the singular Player, which is also the table that
	 * MatchStats.PLAYER qualifies its column with. Unlike Teams, this class declares no single-row
	 * MIME type.
	 */
	public static final class Players implements BaseColumns {

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/Player");

		public static final String NAME = "name";
		public static final String TEAMID = "teamId";
		public static final String COUNTRY = "country";
		public static final String AGE = "age";
		public static final String ROLE = "role";
		public static final String SPECIALROLE = "specialrole";

		public static final String TABLE_NAME = "Player";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.players";

	}

	/**
	 * Values for each side come in pairs with suffix 1 or 2. Code reading one side must use the
	 * matching TEAM_1 or TEAM_2 constants throughout.
	 */
	public static final class Schedule implements BaseColumns {

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/Schedule");

		public static final String DATE = "date";
		public static final String TIME = "time";
		public static final String TEAM_1 = "t1";
		public static final String TEAM_2 = "t2";
		public static final String RESULT = "result";

		public static final String TEAM_1_SCORE = "t1s";
		public static final String TEAM_2_SCORE = "t2s";
		public static final String TEAM_1_PLAYERS = "t1p";
		public static final String TEAM_2_PLAYERS = "t2p";

		public static final String TABLE_NAME = "Schedule";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.schedule";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.schedule";

	}

	/**
	 * Does not implement BaseColumns, so it inherits no _ID or _COUNT, and its id column is
	 * reachable only through MATCH_NUMBER.
	 */
	public static final class Fixture {

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/Fixture");

		/**
		 * The match number is the _id column itself, so a fixture's match number and its row id
		 * are one value, and cursor adapters that require an _id column find it here.
		 */
		public static final String MATCH_NUMBER = BaseColumns._ID;
		public static final String TEAM_1 = "team1";
		/**
		 * TEAM_1 and TEAM_1_ID name different columns, team1 and t1, and likewise team2 and t2 for
		 * the second side.
		 */
		public static final String TEAM_1_ID = "t1";
		public static final String TEAM_2 = "team2";
		public static final String TEAM_2_ID = "t2";
		public static final String DATE = "date";
		public static final String TIME = "time";
		public static final String GROUP = "groupname";
		public static final String GROUND = "groundname";
		public static final String RESULT = "result";
		public static final String COUNTRY_TEAM_1 = "country1";
		public static final String COUNTRY_TEAM_2 = "country2";
		
		public static final String COUNTRY = "country";
		public static final String STATE = "state";
		public static final String RESERVED = "res";
		
		/**
		 * These score column names differ from Schedule's t1s and t2s, so a projection written for
		 * one table does not fit the other.
		 */
		public static final String TEAM_1_SCORE = "team1_score";
		public static final String TEAM_2_SCORE = "team2_score";

		public static final String TABLE_NAME = "Fixture";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.fixture";
	}

	/**
	 * YEAR and GROUP are ordinary columns, so rows for several groups and years can share this
	 * table and are told apart only by filtering on them.
	 */
	public static final class Points implements BaseColumns {
		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/Points");

		public static final String GROUP = "gp";
		public static final String TEAM = "tm";
		public static final String YEAR = "year";
		public static final String PLAYED = "pd";
		public static final String WON = "wn";
		public static final String LOST = "lt";
		public static final String TIED = "td";
		public static final String NORESULT = "nr";
		public static final String RUNRATE = "rr";
		public static final String POINTS = "pt";

		public static final String TABLE_NAME = "Points";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.pointstable";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.pointstable";
	}

	public static final class Commentary implements BaseColumns {
		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/Commentary");
		/**
		 * rowId is a column of its own, separate from the inherited _id column.
		 */
		public static final String ROWID = "rowId";
		public static final String COMMENT = "comment";

		public static final String TABLE_NAME = "Commentary";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.commentary";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.commentary";
	}

	/**
	 * Declares the same column names as MatchSummary, except that PLAYER here is an expression
	 * rather than a stored column.
	 */
	public static final class MatchStats implements BaseColumns {

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/MatchStats");

		public static final String PLAYERID = "pId";
		public static final String MATCHID = "mId";
		public static final String TEAMID = "tId";
		/**
		 * This is an SQL projection term, not a column of MatchStats. It only works in a query
		 * that joins the Player table, and it yields a result column named player.
		 */
		public static final String PLAYER = "Player.name AS player";
		public static final String OUT = "out";
		public static final String RUNS = "r";
		public static final String OVERS = "o";
		public static final String MAIDEN = "m";
		public static final String RUNSGIVEN = "er";
		public static final String WICKETS = "w";
		public static final String RESERVED = "res";

		public static final String TABLE_NAME = "MatchStats";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.matchstats";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.matchstats";
	}

	/**
	 * PLAYER is a plain stored column here. Because MatchStats aliases its join to the same name,
	 * cursors from either table expose the player under the column player.
	 */
	public static final class MatchSummary implements BaseColumns {

		public static final Uri CONTENT_URI = Uri
				.parse("content://com.briravik.android.provider.crpv/MatchSummary");

		public static final String PLAYERID = "pId";
		public static final String MATCHID = "mId";
		public static final String TEAMID = "tId";
		public static final String PLAYER = "player";
		public static final String OUT = "out";
		public static final String RUNS = "r";
		public static final String OVERS = "o";
		public static final String MAIDEN = "m";
		public static final String RUNSGIVEN = "er";
		public static final String WICKETS = "w";
		public static final String RESERVED = "res";

		public static final String TABLE_NAME = "MatchSummary";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.matchcummary";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.matchsummary";
	}
	
	/**
	 * Besides PARAMETER, DESCRIPTION and VALUE, rows carry the CONFIGURABLE, TYPE and
	 * POSSIBLE_VALUES columns.
	 */
	public static final class AppConfig implements BaseColumns
	{
	    public static final Uri CONTENT_URI = Uri
        .parse("content://com.briravik.android.provider.crpv/AppConfig");

		
		public static final String PARAMETER = "param";
		public static final String DESCRIPTION = "description";
		public static final String VALUE = "value";
		public static final String CONFIGURABLE = "configure";
		public static final String TYPE = "type";
		public static final String POSSIBLE_VALUES = "pv";
		
		public static final String TABLE_NAME = "AppConfig";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.appconfig";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.appconfig";
	}
	
	/**
	 * Uses the same param, description and value column names as AppConfig, so those projection
	 * strings fit both tables. The rows still live under a separate table and URI.
	 */
	public static final class AppData implements BaseColumns
	{
	    public static final Uri CONTENT_URI = Uri
        .parse("content://com.briravik.android.provider.crpv/AppData");

		
		public static final String PARAMETER = "param";
		public static final String DESCRIPTION = "description";
		public static final String VALUE = "value";


		public static final String TABLE_NAME = "AppData";
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.appdata";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.ipl.appdata";
	}
	
	/**
	 * Declares only NAME beyond the inherited BaseColumns names, and no single-row MIME type.
	 */
	public static final class Groups implements BaseColumns
	{
	    public static final Uri CONTENT_URI = Uri
        .parse("content://com.briravik.android.provider.crpv/Groups");

        public static final String NAME = "name";

        public static final String TABLE_NAME = "Groups";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.grounds";
	}
	
	/**
	 * Declares only a row-set MIME type and no single-row type.
	 */
	public static final class History implements BaseColumns
	{
	    public static final Uri CONTENT_URI = Uri
        .parse("content://com.briravik.android.provider.crpv/History");

        public static final String YEAR = "year";
        public static final String TOURNAMENT = "tournament";
        public static final String HOST_COUNTRY = "hostcountry";
        public static final String RESULT = "result";
        public static final String DURATION = "duration";
        public static final String WINNER = "winner";
        public static final String RUNNERUP = "runnerup";
        public static final String FINAL_MATCH = "final";

        public static final String TABLE_NAME = "History";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.schedule";
	}
	
	/**
	 * Declares only a row-set MIME type. Its location columns reuse the country and state names
	 * that Fixture also declares.
	 */
	public static final class Grounds implements BaseColumns
	{
	       public static final Uri CONTENT_URI = Uri
           .parse("content://com.briravik.android.provider.crpv/Grounds");

           public static final String NAME = "name";
           public static final String COUNTRY = "country";
           public static final String STATE = "state";

           public static final String CAPACITY = "capacity";
           public static final String ESTABLISHED = "established";
           public static final String FIRSTMATCH = "firstmatch";
           public static final String TEST_MATCHES = "testmatches";
           public static final String ODI_MATCHES = "odimatches";       

           public static final String TABLE_NAME = "Grounds";
           public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.ipl.grounds";
    }

}
