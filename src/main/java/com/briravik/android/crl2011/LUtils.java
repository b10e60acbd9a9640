/*
 * Maps team ids, team names and player role ids to drawable resource ids from the generated R
 * class, so views can pass the result straight to setImageResource. Each lookup is a static switch
 * or if-chain with no shared state, and all five fall back to R.drawable.none when the key is not
 * recognised. The id tables (getImageResource(int), getTeamImageResource, getRoleImage) and the
 * name tables (getImageResource(String), getImageResourceHR) are independent copies, so adding a
 * team means editing each relevant table by hand.
 */
package com.briravik.android.crl2011;

/**
 * This class contains functions for icons
 * - calls R file
 */

public final class LUtils {

	public static String[] dString;

	//ICONS for teams by team id//
	public static int getImageResource(int teamId) {
		int ret;
		// Ids 1 to 10 form one contiguous group, while the other keys (21, 22, 41, 42, 61, 62, 81,
		// 101, 121) are sparse, so an id such as 11 or 23 falls through to default.
		switch(teamId){
		 case 1:
			 ret = R.drawable.csk; 
			 break; 
		 case 2:
			 ret = R.drawable.dc;
			 break;
		 case 3: 
			 ret = R.drawable.dd;
			 break;
		 case 4: 
			 ret = R.drawable.ktk;
		 	break;
		 case 5: 
			 ret = R.drawable.kxip;
			 break; 
		 case 6: 
			 ret = R.drawable.kkr;
			 break;
		 case 7: 
			 ret = R.drawable.mi;
			 break;
		 case 8: 
			 ret = R.drawable.pw;
			 break;
		 case 9: 
			 ret = R.drawable.rr;
			 break;
		 case 10:
			 ret = R.drawable.rcb;
			 break; 
		 case 21: 
			 ret = R.drawable.som;
			 break;
		 case 22:
			 ret = R.drawable.lf; 
			 break;
		 case 41:
			 ret = R.drawable.cob; 
			 break;
		 case 42:
			 ret = R.drawable.war; 
			 break;
		 case 61:
			 ret = R.drawable.nsw; 
			 break;
		 case 62:
			 ret = R.drawable.sar; 
			 break;
		 case 81: 
			 ret = R.drawable.re;
			 break;
		 case 101:
			 ret = R.drawable.tt; 
			 break;
		 case 121:
			 ret = R.drawable.aa;
			 break;
		 // Any other id, including 0 and negatives, gets the shared placeholder drawable rather
		 // than an error.
		 default: 
			 ret = R.drawable.none;
		}
		return ret;
	}
	
	/**
	 * Covers the same ids 1 to 10 as getImageResource(int) but returns the h_ drawables, and the
	 * sparse ids have no entry here, so getTeamImageResource(21) yields R.drawable.none while
	 * getImageResource(21) yields R.drawable.som.
	 */
	public static int getTeamImageResource(int team_id) {
		int ret;
		switch(team_id){
		 case 1: 
			 ret = R.drawable.h_csk;
			 break; 
		 case 2:
			 ret = R.drawable.h_dc;
			 break; 
		 case 3: 
			 ret = R.drawable.h_dd;
			 break;
		 case 4: 
			 ret = R.drawable.h_ktk;
		 	break;
		 case 5: 
			 ret = R.drawable.h_kxip;
			 break; 
		 case 6: 
			 ret = R.drawable.h_kkr;
			 break;
		 case 7: 
			 ret = R.drawable.h_mi;
			 break;
		 case 8: 
			 ret = R.drawable.h_pw;
			 break;
		 case 9: 
			 ret = R.drawable.h_rr;
			 break;
		 case 10:
			 ret = R.drawable.h_rcb;
			 break; 
		 default: 
			 ret = R.drawable.none;
		 }
		return ret;
	}
	
	//ICONS for player roles
	public static int getRoleImage(int role_id) {
    	int ret;
    	 // Role ids 1 to 6 each map to one role icon; anything else yields R.drawable.none.
    	 switch(role_id){
		 case 1: ret = R.drawable.rl_bat; 
					break;
		 case 2: ret = R.drawable.rl_ball;
					break;
		 case 3: ret = R.drawable.rl_wc_bat;
		 			break;
		 case 4: ret = R.drawable.rl_all_rounder;
		 			break;
		 case 5: ret = R.drawable.rl_captain;
		 			break; 
		 case 6: ret = R.drawable.rl_wise_captain;
		 			break;
		 default: ret = R.drawable.none;
		 }
		return ret;
	}
	
	public static int getImageResource(String team) {
		int ret;
		// compareTo == 0 is an exact, case-sensitive match, so "bangalore" or "Bangalore " with a
		// trailing space reaches the final else; team must be non-null because compareTo is called
		// on it directly.
		if (team.compareTo("Bangalore") == 0) { 
			ret = R.drawable.rcb; 
		} else if (team.compareTo("Delhi") == 0) {
			ret = R.drawable.dd;	
		} else if (team.compareTo("Deccan") == 0 || team.compareTo("Hyderabad") == 0) {
			ret = R.drawable.dc;	
		} else if (team.compareTo("Chennai") == 0) {
			ret = R.drawable.csk;
		} else if (team.compareTo("Kochi") == 0) {
			ret = R.drawable.ktk;
		} else if (team.compareTo("Punjab") == 0) {
			ret = R.drawable.kxip;
		} else if (team.compareTo("Kolkata") == 0) {
			ret = R.drawable.kkr;
		} else if (team.compareTo("Mumbai") == 0) {
			ret = R.drawable.mi;
		} else if (team.compareTo("Pune") == 0) {
			ret = R.drawable.pw;
		} else if (team.compareTo("Rajasthan") == 0) {
			ret = R.drawable.rr;
		} else if (team.compareTo("Auckland") == 0) { 
			    ret = R.drawable.aa;		
		} else if(team.compareTo("Cobras") == 0){
			    ret = R.drawable.cob;
		} else if(team.compareTo("Leicestershire") == 0){
			    ret = R.drawable.lf;
		} else if(team.compareTo("Warriors") == 0){
			    ret = R.drawable.war;
		} else if(team.compareTo("Trinidad") == 0){
			    ret = R.drawable.tt;
		} else if(team.compareTo("Somerset") == 0){
			    ret = R.drawable.som;
		} else if(team.compareTo("Ruhuna") == 0){
			    ret = R.drawable.re;
		} else if(team.compareTo("NSW") == 0){
			    ret = R.drawable.nsw; 
		} else if(team.compareTo("Redbacks") == 0){
			    ret = R.drawable.sar;
		} else {
			// No image;
			ret = R.drawable.none;
		}
	return ret;
	}
   
	/**
	 * Same names in the same order as getImageResource(String) but returning the m_ prefixed
	 * drawables; Match feeds it the fixture's country columns, and an unmatched name still gets
	 * the unprefixed R.drawable.none.
	 */
	public static int getImageResourceHR(String team) {
		int ret;
		if (team.compareTo("Bangalore") == 0) { 
			ret = R.drawable.m_rcb; 
		} else if (team.compareTo("Delhi") == 0) {
			ret = R.drawable.m_dd;	
		} else if (team.compareTo("Deccan") == 0 || team.compareTo("Hyderabad") == 0) {
			ret = R.drawable.m_dc;	
		} else if (team.compareTo("Chennai") == 0) {
			ret = R.drawable.m_csk;
		} else if (team.compareTo("Kochi") == 0) {
			ret = R.drawable.m_ktk;
		} else if (team.compareTo("Punjab") == 0) {
			ret = R.drawable.m_kxip;
		} else if (team.compareTo("Kolkata") == 0) {
			ret = R.drawable.m_kkr;
		} else if (team.compareTo("Mumbai") == 0) {
			ret = R.drawable.m_mi;
		} else if (team.compareTo("Pune") == 0) {
			ret = R.drawable.m_pw;
		} else if (team.compareTo("Rajasthan") == 0) {
			ret = R.drawable.m_rr;
		} else if (team.compareTo("Auckland") == 0) { 
			    ret = R.drawable.m_aa;		
		} else if(team.compareTo("Cobras") == 0){
			    ret = R.drawable.m_cob;
		} else if(team.compareTo("Leicestershire") == 0){
			    ret = R.drawable.m_lf;
		} else if(team.compareTo("Warriors") == 0){
			    ret = R.drawable.m_war;
		} else if(team.compareTo("Trinidad") == 0){
			    ret = R.drawable.m_tt;
		} else if(team.compareTo("Somerset") == 0){
			    ret = R.drawable.m_som;
		} else if(team.compareTo("Ruhuna") == 0){
			    ret = R.drawable.m_re;
		} else if(team.compareTo("NSW") == 0){
			    ret = R.drawable.m_nsw; 
		} else if(team.compareTo("Redbacks") == 0){
			    ret = R.drawable.m_sar;
		} else {
			// No image;
			ret = R.drawable.none;
		}
	return ret;
	}
   
}
