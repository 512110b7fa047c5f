/*
 * Builds a level from an XML asset. The constructor registers one IXmlEntityLoader per tag name in
 * a map, then streams the file through a SAX parser. Each start or end tag with a registered
 * loader is forwarded to it, and any other tag is ignored. The loaders read attributes into data
 * objects and pass them to GameScene's add methods. Most do this at the start tag, but walls,
 * levers and the root tag act at their end tag, after their nested tags have filled them in.
 * currentWall and currentLever carry the open wall or lever to its nested tags, so those tags must
 * come after it.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.gamescene.data.CircleWallData;
import com.hs.android.games.dfe.gamescene.data.FanWallData;
import com.hs.android.games.dfe.gamescene.data.LeverData;
import com.hs.android.games.dfe.gamescene.data.MoveData;
import com.hs.android.games.dfe.gamescene.data.PlayerCannonData;
import com.hs.android.games.dfe.gamescene.data.RectangleWallData;
import com.hs.android.games.dfe.gamescene.data.RunningHelpData;
import com.hs.android.games.dfe.gamescene.data.SpriteData;
import com.hs.android.games.dfe.gamescene.data.SystemCannonData;
import com.hs.android.games.dfe.gamescene.data.TextData;
import com.hs.android.games.dfe.gamescene.data.TriangleWallData;
import com.hs.android.games.dfe.gamescene.data.Twistdata;
import com.hs.android.games.dfe.gamescene.data.WallData;
import com.hs.android.games.dfe.gamescene.data.XMLConstants;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a level file (level/normal/ or level/large/) and builds it through GameScene's add
 * methods, one entity loader per tag. Level files give y upward from the bottom; it is converted
 * here for everything but the walls, which convert their own.
 */
public class CustomLevelLoader implements XMLConstants {

	/**
	 * The scene that receives every entity; its activity also supplies the assets.
	 */
	private GameScene gameScene;
	/**
	 * Keyed by the tag's qualified name; registering a tag a second time replaces its loader.
	 */
	private HashMap<String, IXmlEntityLoader> entityLoaders = new HashMap<String, IXmlEntityLoader>();
	/**
	 * The wall being read, which its movedata, twistdata and blinkdata belong to.
	 */
	private WallData currentWall;
	/**
	 * Set when a lever tag starts, filled by its leverwall tags, and added to the scene when the
	 * lever tag ends.
	 */
	private LeverData currentLever;
	/**
	 * Army people march with the player's cannon, so they are added once the level is read.
	 */
	private ArrayList<PointF> armyPersons = new ArrayList<PointF>();

	public CustomLevelLoader(GameScene pGameScene, String levelXmlFile) {
		gameScene = pGameScene;
		// Loaders must be in the map before parsing starts, since each tag is looked up as it is
		// read.
		registerEntityLoaders();

		// Large devices read from level/large/, others from level/normal/, with the same file
		// name.
		String folder = GameActivity.isLargeDevice ? "level/large/" : "level/normal/";
		try {
			InputStream in = gameScene.activity.getAssets().open(folder + levelXmlFile);
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					IXmlEntityLoader loader = entityLoaders.get(qName);
					if (loader != null)
						loader.onStartEntity(qName, attributes);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					IXmlEntityLoader loader = entityLoaders.get(qName);
					if (loader != null)
						loader.onEndEntity(qName);
				}
			});
			in.close();
		} catch (Exception e) {
			// Errors are logged, not thrown. A missing or malformed file leaves the scene with
			// whatever was added before the failure.
			Debug.e("Error loading level " + levelXmlFile, e);
		}
	}

	private static float getFloat(Attributes attributes, String name) {
		// A missing attribute reads as 0; getInt does the same.
		return SAXUtils.getFloatAttribute(attributes, name, 0);
	}

	private static int getInt(Attributes attributes, String name) {
		return SAXUtils.getIntAttribute(attributes, name, 0);
	}

	private static boolean isYes(Attributes attributes, String name) {
		// True only when the value equals YES, ignoring case; a missing attribute is read as NO
		// and gives false.
		return YES.equalsIgnoreCase(SAXUtils.getAttribute(attributes, name, NO));
	}

	private static float convertY(Attributes attributes, String name) {
		return Utility.convertYCordinateFromIPhoneToAndroid(getFloat(attributes, name));
	}

	private PointF getPoint(Attributes attributes, String x, String y) {
		// x is kept as written, and only y goes through the coordinate conversion.
		return new PointF(getFloat(attributes, x), convertY(attributes, y));
	}

	/**
	 * Reads the fields every wall kind shares, using the rectanglewall attribute names for all of
	 * them. y stays unconverted because the walls convert their own. It also makes this wall the
	 * current one, so the movedata, twistdata and blinkdata tags that follow attach to it.
	 */
	private void readWall(WallData wallData, Attributes attributes) {
		wallData.x = getFloat(attributes, TAG_rectanglewall_ATTRIBUTE_x);
		wallData.y = getFloat(attributes, TAG_rectanglewall_ATTRIBUTE_y);
		wallData.spiked = isYes(attributes, TAG_rectanglewall_ATTRIBUTE_spiked);
		wallData.breakable = isYes(attributes, TAG_rectanglewall_ATTRIBUTE_breakable);
		wallData.rotationAngle = getInt(attributes, TAG_circlewall_ATTRIBUTE_rotationAngle);
		wallData.initialAngle = getInt(attributes, TAG_rectanglewall_ATTRIBUTE_initialAngle);
		wallData.wallImageName = SAXUtils.getAttribute(attributes, TAG_rectanglewall_ATTRIBUTE_wallImage, null);
		wallData.wallImageTextureRegion = gameScene.getTexturesForWall(null, null, wallData.wallImageName, wallData);
		currentWall = wallData;
	}

	private void register(String tag, IXmlEntityLoader loader) {
		entityLoaders.put(tag, loader);
	}

	private void registerEntityLoaders() {
		// At the end of the root tag every other entity has been read, so the buffered army people
		// are added after the player's cannon.
		register(TAG_tankmania, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) { }

			@Override
			public void onEndEntity(String name) {
				for (PointF point : armyPersons)
					gameScene.addArmyPerson(point);
			}
		});
		register(TAG_player, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				PlayerCannonData data = new PlayerCannonData();
				data.x = getFloat(attributes, TAG_player_ATTRIBUTE_x);
				data.y = convertY(attributes, TAG_player_ATTRIBUTE_y);
				data.targetX = getInt(attributes, TAG_player_ATTRIBUTE_targetX);
				// targetX is read as an int, while targetY is converted as a float and then cast,
				// dropping its fraction.
				data.targetY = (int) convertY(attributes, TAG_player_ATTRIBUTE_targetY);
				gameScene.addPlayerWithInitialTarget(data);
			}
		});
		register(TAG_armyperson, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				// Only buffered here; the root tag's end adds them to the scene.
				armyPersons.add(getPoint(attributes, TAG_armyperson_ATTRIBUTE_x, TAG_armyperson_ATTRIBUTE_y));
			}
		});
		register(TAG_waitingperson, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				gameScene.addWaitingPerson(getPoint(attributes, TAG_waitingperson_ATTRIBUTE_x, TAG_waitingperson_ATTRIBUTE_y));
			}
		});
		register(TAG_systemtank, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				SystemCannonData data = new SystemCannonData();
				data.x = getFloat(attributes, TAG_systemtank_ATTRIBUTE_x);
				data.y = convertY(attributes, TAG_systemtank_ATTRIBUTE_y);
				data.fireAngle = getInt(attributes, TAG_systemtank_ATTRIBUTE_fireAngle);
				data.firePower = getInt(attributes, TAG_systemtank_ATTRIBUTE_firePower);
				data.fireInterval = getFloat(attributes, TAG_systemtank_ATTRIBUTE_fireInterval);
				data.initialDelay = getFloat(attributes, TAG_systemtank_ATTRIBUTE_initialDelay);
				data.maxBounceCount = getInt(attributes, TAG_systemtank_ATTRIBUTE_maxBounceCount);
				// tankType defaults to POSITIVE and sharpShooter to NO. Both stay strings, while
				// soundToPlay becomes a boolean.
				data.tankType = SAXUtils.getAttribute(attributes, TAG_systemtank_ATTRIBUTE_tankType, POSITIVE);
				data.sharpShooter = SAXUtils.getAttribute(attributes, TAG_systemtank_ATTRIBUTE_sharpShooter, NO);
				data.soundToPlay = isYes(attributes, TAG_systemtank_ATTRIBUTE_soundToPlay);
				gameScene.addSystemTank(data);
			}
		});
		register(TAG_rectanglewall, new BaseXmlEntityLoader() {
			// Holds the wall between its start and end tags; it is added at the end so a nested
			// movedata, twistdata or blinkdata is already set on it.
			private RectangleWallData data;

			public void onStartEntity(String name, Attributes attributes) {
				data = new RectangleWallData();
				readWall(data, attributes);
				data.width = getInt(attributes, TAG_rectanglewall_ATTRIBUTE_width);
				data.height = getInt(attributes, TAG_rectanglewall_ATTRIBUTE_height);
			}

			@Override
			public void onEndEntity(String name) {
				gameScene.addRectangleWall(data);
			}
		});
		register(TAG_circlewall, new BaseXmlEntityLoader() {
			private CircleWallData data;

			public void onStartEntity(String name, Attributes attributes) {
				data = new CircleWallData();
				readWall(data, attributes);
				data.radius = getInt(attributes, TAG_circlewall_ATTRIBUTE_radius);
			}

			@Override
			public void onEndEntity(String name) {
				gameScene.addCircleWall(data);
			}
		});
		register(TAG_trianglewall, new BaseXmlEntityLoader() {
			private TriangleWallData data;

			public void onStartEntity(String name, Attributes attributes) {
				data = new TriangleWallData();
				readWall(data, attributes);
				data.sideLength = getInt(attributes, TAG_trianglewall_ATTRIBUTE_sideLength);
				// Overwrites the initialAngle that readWall set, using the trianglewall attribute
				// name.
				data.initialAngle = getInt(attributes, TAG_trianglewall_ATTRIBUTE_initialAngle);
			}

			@Override
			public void onEndEntity(String name) {
				gameScene.addTriangleWall(data);
			}
		});
		register(TAG_fanwall, new BaseXmlEntityLoader() {
			private FanWallData data;

			public void onStartEntity(String name, Attributes attributes) {
				data = new FanWallData();
				readWall(data, attributes);
				data.width = getInt(attributes, TAG_fanwall_ATTRIBUTE_width);
				data.height = getInt(attributes, TAG_fanwall_ATTRIBUTE_height);
				// The fan's sides and its sound flag stay strings, each defaulting to NO.
				data.left = SAXUtils.getAttribute(attributes, TAG_fanwall_ATTRIBUTE_left, NO);
				data.right = SAXUtils.getAttribute(attributes, TAG_fanwall_ATTRIBUTE_right, NO);
				data.top = SAXUtils.getAttribute(attributes, TAG_fanwall_ATTRIBUTE_top, NO);
				data.bottom = SAXUtils.getAttribute(attributes, TAG_fanwall_ATTRIBUTE_bottom, NO);
				data.soundToPlay = SAXUtils.getAttribute(attributes, TAG_fanwall_ATTRIBUTE_soundToPlay, NO);
			}

			@Override
			public void onEndEntity(String name) {
				gameScene.addFanWall(data);
			}
		});
		register(TAG_movedata, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				MoveData moveData = new MoveData();
				// RECTANGLE, in any case, gives rectangular movement; any other value, including a
				// missing one, gives linear movement.
				moveData.moveType = "RECTANGLE".equalsIgnoreCase(SAXUtils.getAttribute(attributes, TAG_movedata_ATTRIBUTE_moveType, ""))
						? Constants.WallMovementType.kWallMoveType_Rectangle : Constants.WallMovementType.kWallMoveType_Linear;
				moveData.moveFactorX = getFloat(attributes, TAG_movedata_ATTRIBUTE_moveFactorX);
				moveData.moveFactorY = getFloat(attributes, TAG_movedata_ATTRIBUTE_moveFactorY);
				moveData.movementTime = getFloat(attributes, TAG_movedata_ATTRIBUTE_movementTime);
				moveData.easeInOutRate = getInt(attributes, TAG_movedata_ATTRIBUTE_easeInOutRate);
				moveData.reverseAction = SAXUtils.getAttribute(attributes, TAG_movedata_ATTRIBUTE_reverseAction, NO);
				moveData.moveDelay = getFloat(attributes, TAG_movedata_ATTRIBUTE_moveDelay);
				// Attaches to the last wall opened. A movedata before any wall finds currentWall
				// null, and the resulting exception ends the parse through the constructor's
				// catch. twistdata and blinkdata behave the same way.
				currentWall.moveData = moveData;
			}
		});
		register(TAG_twistdata, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				Twistdata twistdata = new Twistdata();
				twistdata.twistTime = getFloat(attributes, TAG_twistdata_ATTRIBUTE_twistTime);
				twistdata.twistAngle = getFloat(attributes, TAG_twistdata_ATTRIBUTE_twistAngle);
				twistdata.easeInOutRate = getFloat(attributes, TAG_twistdata_ATTRIBUTE_easeInOutRate);
				// Unlike movedata's reverseAction, which stays a string, this one becomes a
				// boolean.
				twistdata.reverseAction = isYes(attributes, TAG_twistdata_ATTRIBUTE_reverseAction);
				currentWall.twistData = twistdata;
			}
		});
		register(TAG_blinkdata, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				BlinkData blinkData = new BlinkData();
				blinkData.blinks = getInt(attributes, TAG_blinkdata_ATTRIBUTE_blinks);
				blinkData.blinkDuration = getInt(attributes, TAG_blinkdata_ATTRIBUTE_blinkDuration);
				currentWall.blinkData = blinkData;
			}
		});
		register(TAG_lever, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				currentLever = new LeverData();
				currentLever.setLeverPosition(getPoint(attributes, TAG_lever_ATTRIBUTE_X, TAG_lever_ATTRIBUTE_Y));
				currentLever.setLeverAngle(getFloat(attributes, TAG_lever_ATTRIBUTE_leverAngle));
				currentLever.setMovementTime(getFloat(attributes, TAG_lever_ATTRIBUTE_movementTime));
				// A new list is started for each lever, so every lever gets only its own walls.
				currentLever.setLeverWallsData(new ArrayList<RectangleWallData>());
			}

			@Override
			public void onEndEntity(String name) {
				// The lever is added with all of its walls, because every leverwall inside it has
				// already been read.
				gameScene.addLeverWallWithData(currentLever);
			}
		});
		// A lever's wall moves only when the lever is hit, so its MoveData has no moveType.
		register(TAG_leverwall, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				RectangleWallData data = new RectangleWallData();
				readWall(data, attributes);
				data.width = getInt(attributes, TAG_rectanglewall_ATTRIBUTE_width);
				data.height = getInt(attributes, TAG_rectanglewall_ATTRIBUTE_height);
				data.moveData = new MoveData();
				// Defaults to the lever's movementTime: under a lever with 2, a leverwall without
				// the attribute moves in 2 and one with 0.5 moves in 0.5. This needs currentLever,
				// so a leverwall must sit inside a lever.
				data.moveData.movementTime = SAXUtils.getFloatAttribute(attributes, TAG_leverwall_ATTRIBUTE_movementTime, currentLever.getMovementTime());
				data.moveData.moveFactorX = getFloat(attributes, TAG_leverwall_ATTRIBUTE_moveFactorX);
				data.moveData.moveFactorY = getFloat(attributes, TAG_leverwall_ATTRIBUTE_moveFactorY);
				// readWall has also made this the current wall, so a movedata nested in it would
				// replace this MoveData.
				currentLever.getLeverWallsData().add(data);
			}
		});
		register(TAG_transporter, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				// Both wells are read as points, each with its y converted.
				gameScene.addTransporter(getPoint(attributes, TAG_transporter_ATTRIBUTE_wellOneX, TAG_transporter_ATTRIBUTE_wellOneY),
						getPoint(attributes, TAG_transporter_ATTRIBUTE_wellTwoX, TAG_transporter_ATTRIBUTE_wellTwoY));
			}
		});
		register(TAG_target, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				// A target line is given by the one point x1, y1.
				gameScene.addTargetLine(getPoint(attributes, TAG_target_ATTRIBUTE_x1, TAG_target_ATTRIBUTE_y1));
			}
		});
		register(TAG_fooddestination, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				// A food destination is given by two points, (x1, y1) and (x2, y2).
				gameScene.addFoodDestination(getPoint(attributes, TAG_fooddestination_ATTRIBUTE_x1, TAG_fooddestination_ATTRIBUTE_y1),
						getPoint(attributes, TAG_fooddestination_ATTRIBUTE_x2, TAG_fooddestination_ATTRIBUTE_y2));
			}
		});
		register(TAG_sprite, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				SpriteData data = new SpriteData();
				data.x = getFloat(attributes, TAG_sprite_ATTRIBUTE_x);
				data.y = convertY(attributes, TAG_sprite_ATTRIBUTE_y);
				data.image = SAXUtils.getAttribute(attributes, TAG_sprite_ATTRIBUTE_image, null);
				data.angle = getInt(attributes, TAG_sprite_ATTRIBUTE_angle);
				data.animate = SAXUtils.getAttribute(attributes, TAG_sprite_ATTRIBUTE_animate, NO);
				// A sprite tag becomes a target hint; its image may be null, and animate defaults
				// to NO.
				gameScene.addTargetHint(data);
			}
		});
		register(TAG_text, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				TextData data = new TextData();
				data.x = getFloat(attributes, TAG_text_ATTRIBUTE_x);
				data.y = convertY(attributes, TAG_text_ATTRIBUTE_y);
				data.width = getFloat(attributes, TAG_text_ATTRIBUTE_width);
				data.height = getFloat(attributes, TAG_text_ATTRIBUTE_height);
				// A missing content becomes an empty string rather than null.
				data.content = SAXUtils.getAttribute(attributes, TAG_text_ATTRIBUTE_content, "");
				gameScene.addText(data);
			}
		});
		register(TAG_runninghelp, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				RunningHelpData data = new RunningHelpData();
				data.x = getFloat(attributes, TAG_runninghelp_ATTRIBUTE_x);
				data.y = convertY(attributes, TAG_runninghelp_ATTRIBUTE_y);
				data.blink = SAXUtils.getAttribute(attributes, TAG_runninghelp_ATTRIBUTE_blink, NO);
				data.content = SAXUtils.getAttribute(attributes, TAG_runninghelp_ATTRIBUTE_content, "");
				data.bouncecount = getInt(attributes, TAG_runninghelp_ATTRIBUTE_bouncecount);
				gameScene.addRunningHelp(data);
			}
		});
		register(TAG_lightnode, new BaseXmlEntityLoader() {
			public void onStartEntity(String name, Attributes attributes) {
				LightNodeData data = new LightNodeData();
				data.x = getFloat(attributes, TAG_lightnode_ATTRIBUTE_x);
				data.y = convertY(attributes, TAG_lightnode_ATTRIBUTE_y);
				// The type defaults to the lighthouse constant, and the image name may be null.
				data.lightNodeType = SAXUtils.getAttribute(attributes, TAG_lightnode_ATTRIBUTE_type, lighthouse);
				data.lightNodeImageName = SAXUtils.getAttribute(attributes, TAG_lightnode_ATTRIBUTE_image, null);
				gameScene.addLightNode(data);
			}
		});
	}
}
