/*
 * Links one lever to the walls listed in its data. Each moveWall call either moves every wall
 * forward and swings the lever to its target, or moves them back and swings it to its source,
 * alternating and starting with the forward move.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.gamescene.data.LeverData;
import com.hs.android.games.dfe.gamescene.data.RectangleWallData;

import java.util.ArrayList;

public class MovingWallMgr {
	boolean willMoveToTarget;
	public ArrayList<RectangleWall> movingWalls;
	public Lever lever;

	LeverData leverData;

	public MovingWallMgr(LeverData leverData) {
		this.lever = new Lever(leverData);
		movingWalls = new ArrayList<RectangleWall>();
		ArrayList<RectangleWallData> wallsData = leverData.getLeverWallsData();
		for (RectangleWallData wallData : wallsData) {
			RectangleWall wall = new RectangleWall(wallData);
			movingWalls.add(wall);
		}
		willMoveToTarget = true;
	}

	/**
	 * The walls move before the lever swings, and the flag flips at the end of each branch.
	 */
	public void moveWall() {
		if (willMoveToTarget) {
			for (RectangleWall wall : movingWalls) {
				wall.moveForward();
			}
			lever.rotateToTarget();
			willMoveToTarget = false;
		} else {
			for (RectangleWall wall : movingWalls) {
				wall.moveBackward();
			}
			lever.rotateToSource();
			willMoveToTarget = true;
		}
	}
}
