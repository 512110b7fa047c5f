/*
 * Names of the elements and attributes in the level and level-menu XML, plus a few literal values
 * attributes can take. As interface fields they are implicitly public static final, so any class
 * can read them. Many constants share one string, such as "x" and "y", which works because an XML
 * attribute belongs to the element that carries it. Every name must match the XML exactly, since
 * XML names are case-sensitive.
 */
package com.hs.android.games.dfe.gamescene.data;

public interface XMLConstants {
	/**
	 * Attribute values, not names; under String.equals "yes" would not match YES.
	 */
	public String POSITIVE = "POSITIVE";
	public String NEGATIVE = "NEGATIVE";
	public String YES = "YES";
	public String NO = "NO";

	// TAGs
	public String TAG_levelsmenu = "levelsmenu";
	public String TAG_level = "level";
	public String TAG_tankmania = "tankmania";
	public String TAG_player = "player";
	public String TAG_sprite = "sprite";
	public String TAG_target = "target";
	public String TAG_boundary = "boundary";
	public String TAG_systemtank = "systemtank";
	public String TAG_waitingperson = "waitingperson";
	public String TAG_rectanglewall = "rectanglewall";
	public String TAG_circlewall = "circlewall";
	public String TAG_trianglewall = "trianglewall";
	public String TAG_fanwall = "fanwall";
	public String TAG_text = "text";
	public String TAG_movedata = "movedata";
	public String TAG_blinkdata = "blinkdata";
	public String TAG_armyperson = "armyperson";
	public String TAG_fooddestination = "fooddestination";
	/**
	 * The only camel-case element name here; an element spelled lightnode would not match.
	 */
	public String TAG_lightnode = "lightNode";
	public String TAG_adlocation = "adlocation";
	public String TAG_transporter = "transporter";
	public String TAG_runninghelp = "runninghelp";
	public String TAG_twistdata = "twistdata";
	public String TAG_leverwall = "leverwall";
	public String TAG_lever = "lever";

	// ATTRIBUTEs
	public String TAG_level_ATTRIBUTE_xmlfile = "xmlfile";
	/**
	 * "designerScore" matches the MenuLevelData field name, and the xmlfile string above equals
	 * GroupXmlConstant.TAG_xmlfile.
	 */
	public String TAG_level_ATTRIBUTE_designerScore = "designerScore";

	/**
	 * targetX and targetY match PlayerCannonData's int fields, and x and y the PointF coordinates
	 * it inherits.
	 */
	public String TAG_player_ATTRIBUTE_x = "x";
	public String TAG_player_ATTRIBUTE_y = "y";
	public String TAG_player_ATTRIBUTE_targetX = "targetX";
	public String TAG_player_ATTRIBUTE_targetY = "targetY";

	/**
	 * image, animate and angle match the SpriteData field names.
	 */
	public String TAG_sprite_ATTRIBUTE_x = "x";
	public String TAG_sprite_ATTRIBUTE_y = "y";
	public String TAG_sprite_ATTRIBUTE_image = "image";
	public String TAG_sprite_ATTRIBUTE_angle = "angle";
	public String TAG_sprite_ATTRIBUTE_animate = "animate";

	/**
	 * Two points, (x1, y1) and (x2, y2); fooddestination uses the same four strings in another
	 * order.
	 */
	public String TAG_target_ATTRIBUTE_x1 = "x1";
	public String TAG_target_ATTRIBUTE_y1 = "y1";
	public String TAG_target_ATTRIBUTE_x2 = "x2";
	public String TAG_target_ATTRIBUTE_y2 = "y2";

	/**
	 * Names match SystemCannonData fields, x and y its PointF; the soundToPlay string is also used
	 * by fanwall, whose data class stores it as a String, not a boolean.
	 */
	public String TAG_systemtank_ATTRIBUTE_x = "x";
	public String TAG_systemtank_ATTRIBUTE_y = "y";
	public String TAG_systemtank_ATTRIBUTE_fireAngle = "fireAngle";
	public String TAG_systemtank_ATTRIBUTE_firePower = "firePower";
	public String TAG_systemtank_ATTRIBUTE_fireInterval = "fireInterval";
	public String TAG_systemtank_ATTRIBUTE_initialDelay = "initialDelay";
	public String TAG_systemtank_ATTRIBUTE_maxBounceCount = "maxBounceCount";
	public String TAG_systemtank_ATTRIBUTE_tankType = "tankType";
	public String TAG_systemtank_ATTRIBUTE_sharpShooter = "sharpShooter";
	public String TAG_systemtank_ATTRIBUTE_soundToPlay = "soundToPlay";

	/**
	 * breakable is defined only for rectanglewall, though WallData has the field; rectanglewall
	 * has initialAngle but no rotationAngle.
	 */
	public String TAG_rectanglewall_ATTRIBUTE_x = "x";
	public String TAG_rectanglewall_ATTRIBUTE_y = "y";
	public String TAG_rectanglewall_ATTRIBUTE_wallImage = "wallImage";
	public String TAG_rectanglewall_ATTRIBUTE_width = "width";
	public String TAG_rectanglewall_ATTRIBUTE_height = "height";
	public String TAG_rectanglewall_ATTRIBUTE_spiked = "spiked";
	public String TAG_rectanglewall_ATTRIBUTE_breakable = "breakable";
	public String TAG_rectanglewall_ATTRIBUTE_initialAngle = "initialAngle";

	/**
	 * circlewall has rotationAngle and no initialAngle, the reverse of rectanglewall and
	 * trianglewall; fanwall defines both.
	 */
	public String TAG_circlewall_ATTRIBUTE_x = "x";
	public String TAG_circlewall_ATTRIBUTE_y = "y";
	public String TAG_circlewall_ATTRIBUTE_wallImage = "wallImage";
	public String TAG_circlewall_ATTRIBUTE_radius = "radius";
	public String TAG_circlewall_ATTRIBUTE_spiked = "spiked";
	public String TAG_circlewall_ATTRIBUTE_rotationAngle = "rotationAngle";

	/**
	 * sideLength and initialAngle match TriangleWallData's own fields.
	 */
	public String TAG_trianglewall_ATTRIBUTE_x = "x";
	public String TAG_trianglewall_ATTRIBUTE_y = "y";
	public String TAG_trianglewall_ATTRIBUTE_wallImage = "wallImage";
	public String TAG_trianglewall_ATTRIBUTE_sideLength = "sideLength";
	public String TAG_trianglewall_ATTRIBUTE_spiked = "spiked";
	public String TAG_trianglewall_ATTRIBUTE_initialAngle = "initialAngle";

	/**
	 * left, right, top and bottom match FanWallData's String fields of the same names.
	 */
	public String TAG_fanwall_ATTRIBUTE_x = "x";
	public String TAG_fanwall_ATTRIBUTE_y = "y";
	public String TAG_fanwall_ATTRIBUTE_wallImage = "wallImage";
	public String TAG_fanwall_ATTRIBUTE_width = "width";
	public String TAG_fanwall_ATTRIBUTE_height = "height";
	public String TAG_fanwall_ATTRIBUTE_spiked = "spiked";
	public String TAG_fanwall_ATTRIBUTE_rotationAngle = "rotationAngle";
	public String TAG_fanwall_ATTRIBUTE_soundToPlay = "soundToPlay";
	public String TAG_fanwall_ATTRIBUTE_left = "left";
	public String TAG_fanwall_ATTRIBUTE_right = "right";
	public String TAG_fanwall_ATTRIBUTE_top = "top";
	public String TAG_fanwall_ATTRIBUTE_bottom = "bottom";
	public String TAG_fanwall_ATTRIBUTE_initialAngle = "initialAngle";

	/**
	 * TextData holds width and height as floats, unlike the int sizes of the wall data classes.
	 */
	public String TAG_text_ATTRIBUTE_x = "x";
	public String TAG_text_ATTRIBUTE_y = "y";
	public String TAG_text_ATTRIBUTE_width = "width";
	public String TAG_text_ATTRIBUTE_height = "height";
	public String TAG_text_ATTRIBUTE_content = "content";

	/**
	 * armyperson and waitingperson define only a position.
	 */
	public String TAG_armyperson_ATTRIBUTE_x = "x";
	public String TAG_armyperson_ATTRIBUTE_y = "y";

	public String TAG_waitingperson_ATTRIBUTE_x = "x";
	public String TAG_waitingperson_ATTRIBUTE_y = "y";

	/**
	 * The same four strings as target, declared x1, x2, y1, y2.
	 */
	public String TAG_fooddestination_ATTRIBUTE_x1 = "x1";
	public String TAG_fooddestination_ATTRIBUTE_x2 = "x2";
	public String TAG_fooddestination_ATTRIBUTE_y1 = "y1";
	public String TAG_fooddestination_ATTRIBUTE_y2 = "y2";

	/**
	 * type and image are lightNode attributes; lighthouse below is a value string, not an
	 * attribute name.
	 */
	public String TAG_lightnode_ATTRIBUTE_x = "x";
	public String TAG_lightnode_ATTRIBUTE_y = "y";
	public String TAG_lightnode_ATTRIBUTE_type = "type";
	public String TAG_lightnode_ATTRIBUTE_image = "image";
	public String lighthouse = "LIGHTHOUSE";

	/**
	 * Match RunningHelpData's blink, content and bouncecount fields, all lower case.
	 */
	public String TAG_runninghelp_ATTRIBUTE_x = "x";
	public String TAG_runninghelp_ATTRIBUTE_y = "y";
	public String TAG_runninghelp_ATTRIBUTE_blink = "blink";
	public String TAG_runninghelp_ATTRIBUTE_content = "content";
	public String TAG_runninghelp_ATTRIBUTE_bouncecount = "bouncecount";
	
	/**
	 * The transporter takes two separate coordinate pairs instead of the plain x and y names used
	 * elsewhere.
	 */
	public String TAG_transporter_ATTRIBUTE_wellOneX="wellOneX"; // first portal x co-ordinate
	public String TAG_transporter_ATTRIBUTE_wellOneY="wellOneY"; // first portal y co-ordinate
	
	public String TAG_transporter_ATTRIBUTE_wellTwoX="wellTwoX"; // second portal x co-ordinate
	public String TAG_transporter_ATTRIBUTE_wellTwoY="wellTwoY"; // second portal y co-ordinate

	// twistdata attributes
	public String TAG_twistdata_ATTRIBUTE_twistTime = "twistTime";
	/**
	 * twistTime and twistAngle match the Twistdata fields.
	 */
	public String TAG_twistdata_ATTRIBUTE_twistAngle = "twistAngle";

	/**
	 * These two strings are shared with movedata; Twistdata holds them as float and boolean,
	 * MoveData as int and String.
	 */
	public String TAG_twistdata_ATTRIBUTE_easeInOutRate = "easeInOutRate";
	public String TAG_twistdata_ATTRIBUTE_reverseAction = "reverseAction";

	// movedata attributes
	public String TAG_movedata_ATTRIBUTE_moveType = "moveType";
	/**
	 * Each name matches a MoveData field; moveType is stored there as a
	 * Constants.WallMovementType.
	 */
	public String TAG_movedata_ATTRIBUTE_moveFactorX = "moveFactorX";
	public String TAG_movedata_ATTRIBUTE_moveFactorY = "moveFactorY";
	public String TAG_movedata_ATTRIBUTE_movementTime = "movementTime";
	public String TAG_movedata_ATTRIBUTE_easeInOutRate = "easeInOutRate";
	public String TAG_movedata_ATTRIBUTE_reverseAction = "reverseAction";
	/**
	 * MoveData.moveDelay stays 0 when never set.
	 */
	public String TAG_movedata_ATTRIBUTE_moveDelay = "moveDelay";

	/**
	 * The lever uses leverX and leverY instead of x and y; LeverData keeps them as one PointF
	 * beside leverAngle and movementTime.
	 */
	public String TAG_lever_ATTRIBUTE_X = "leverX";
	public String TAG_lever_ATTRIBUTE_Y = "leverY";
	public String TAG_lever_ATTRIBUTE_leverAngle = "leverAngle";
	public String TAG_lever_ATTRIBUTE_movementTime = "movementTime";

	public String TAG_blinkdata_ATTRIBUTE_blinks = "blinks";
	public String TAG_blinkdata_ATTRIBUTE_blinkDuration = "blinkDuration";

	/**
	 * leverwall reuses the movedata strings movementTime, moveFactorX and moveFactorY; LeverData
	 * holds its walls as RectangleWallData.
	 */
	public String TAG_leverwall_ATTRIBUTE_movementTime = "movementTime";
	public String TAG_leverwall_ATTRIBUTE_moveFactorX = "moveFactorX";
	public String TAG_leverwall_ATTRIBUTE_moveFactorY = "moveFactorY";
}
