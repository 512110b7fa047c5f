/*
 * Element and attribute names for reading the group list XML; as interface fields they are
 * implicitly public static final.
 */
package com.hs.android.games.dfe.gamescene.data;

public interface GroupXmlConstant {

	public String TAG_groups = "groups";
	public String TAG_group = "group";
	public String TAG_xmlfile = "xmlfile";
	public String TAG_name = "name";
	public String TAG_id = "id";
	public String TAG_starsrequiredtounlock = "starsrequiredtounlock";
	public String TAG_leaderboardId = "leaderboardId";

}
