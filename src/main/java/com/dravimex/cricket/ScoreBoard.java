/*
 * Draws a cricket scorecard with OpenGL and handles a tap on its "NEXT" box. The top half shows
 * eleven batting rows for GameData.teamSelection, and the bottom half shows the opponent's bowling
 * rows, with every figure read from static GameData fields. handleTouch shares the same GameData
 * state: it resets the renderer's ball and sets SoundManager.menuState from the target, overs and
 * wickets. The constructor must run first, because both methods use the sprites it loads.
 */
package com.dravimex.cricket;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class ScoreBoard {

	/**
	 * Supplies the sprite loader, the drawing helper (glDrawer), the background images, the ball
	 * and the Android context used by both methods.
	 */
	public GameRenderer renderer = null;
	/**
	 * Indexed by the values stored in GameData.columnBoxes, so each of those values must be 0, 1
	 * or 2.
	 */
	Sprite[] lightBoxes;
	Sprite[] darkBoxes;
	Sprite redBox;
	Sprite teamBox;

	/**
	 * All sprites are loaded once here through the renderer; the arrays hold three box styles
	 * indexed by the values in columnBoxes.
	 */
	public ScoreBoard(GameRenderer gr) {
		renderer = gr;
		lightBoxes = new Sprite[3];
		lightBoxes[0] = renderer.loadSprite("scorebord/boxl0.png");
		lightBoxes[1] = renderer.loadSprite("scorebord/boxl1.png");
		lightBoxes[2] = renderer.loadSprite("scorebord/boxl2.png");
		darkBoxes = new Sprite[3];
		darkBoxes[0] = renderer.loadSprite("scorebord/boxd0.png");
		darkBoxes[1] = renderer.loadSprite("scorebord/boxd1.png");
		darkBoxes[2] = renderer.loadSprite("scorebord/boxd2.png");
		// redBox sits behind the over/score line, while teamBox is reused at three places and
		// scales: both team names and the NEXT button.
		redBox = renderer.loadSprite("scorebord/red_box0.png");
		teamBox = renderer.loadSprite("scorebord/team_display_box.png");
	}


	/**
	 * Only ACTION_UP is acted on, so a single tap triggers at most one transition.
	 */
	public void handleTouch(MotionEvent event) {	
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The tested rectangle is centred at (0.80, -0.45), which is where draw places the
			// NEXT box. The test takes half the sprite width, the full height, the touch converted
			// to game coordinates and a 0.01 tolerance.
			if (renderer.glDrawer.hitTest(0.80f, -0.45f, teamBox.getWidth() / 2.0f, teamBox.getHeight(), renderer.glDrawer.screenToGameX(event.getX()), renderer.glDrawer.screenToGameY(event.getY()), 0.01f)) {
				// at the start of an over, clear the batter names
				if (GameData.ballNumber == 0) {
					// Every entry becomes an empty string, and this happens only when ballNumber
					// is 0.
					for (int l = 0; l < GameData.batsmanNames.length; l++) {
						GameData.batsmanNames[l] = "";
					}
				}	
				// reset the delivery
				renderer.ball.age = 0;
				renderer.ball.active = false;
				// pick the next menu state from the match situation
				if (GameData.targetScore < GameData.currentRun) {
					SoundManager.menuState = 11;
					renderer.glDrawer.recordResult(true);
					SoundManager.playSound(renderer.context, R.drawable.button);
				}
				else {
					// State 1 needs overNumber to differ from targetOver and fewer than ten
					// wickets. With targetOver 5 and overNumber 5, play moves to state 2 and
					// records a loss.
					if (GameData.targetOver != GameData.overNumber && GameData.currentWicket != 10) {
						SoundManager.menuState = 1;
						SoundManager.playSound(renderer.context, R.drawable.button);
					}
					else {
						SoundManager.menuState = 2;
						renderer.glDrawer.recordResult(false);
						SoundManager.playSound(renderer.context, R.drawable.button);
					}
				}


			}
		}
	}

	
	/**
	 * Draws the background, the batting team title and headings, the batting rows, the bowling
	 * team, over and NEXT boxes, and finally the bowling rows.
	 */
	public void draw(GL10 gl) {
		// draw the scoreboard
		renderer.glDrawer.drawAt(gl, renderer.groundImages[0], 0, 0);
		renderer.glDrawer.drawScaled(gl, teamBox, -0.50f, 0.85f, 1.4f, 1.0f);
		renderer.glDrawer.drawTitle(gl, GameData.teamNames[GameData.teamSelection], -0.50f, 0.85f, 1.0f);
		renderer.glDrawer.drawHeading(gl, "Run", GameData.columnX[3], 0.8f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "Ball", GameData.columnX[4], 0.8f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "S/R", GameData.columnX[5], 0.8f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "4's", GameData.columnX[6], 0.8f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "6's", GameData.columnX[7], 0.8f, 0.75f);
		// There are always eleven rows, so playerLive and the per-player arrays need at least
		// eleven entries. Rows step down 0.1 from y 0.7, so the last row sits at -0.3.
		for (int j = 0; j < 11; j++) {
			// draw out the list of players
			for (int s = 0; s < GameData.columnBoxes.length;s++) {
				// playerLive values 1 and 2 get a dark box and lit text, any other value a light
				// box. Only 3 adds "out" and figures, so other values show just the number and
				// name.
				if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2) 
					renderer.glDrawer.drawAt(gl, darkBoxes[GameData.columnBoxes[s]], GameData.columnX[s], 0.7f - (j * 0.1f));
				else
					renderer.glDrawer.drawAt(gl, lightBoxes[GameData.columnBoxes[s]], GameData.columnX[s], 0.7f - (j * 0.1f));
				switch (s) {
					case 0: // sequence number
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2)
							renderer.glDrawer.drawText(gl, ""+(j+1), GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						else
							renderer.glDrawer.drawName(gl, ""+(j+1), GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						break;
					case 1: // player name alpha
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2)
							renderer.glDrawer.drawNameLit(gl, GameData.playerNames[GameData.teamSelection][j], GameData.columnX[s] - 0.16f, 0.7f - (j * 0.1f), 0.75f);
						else
							renderer.glDrawer.drawName(gl, GameData.playerNames[GameData.teamSelection][j], GameData.columnX[s] - 0.16f, 0.7f - (j * 0.1f), 0.75f);		
					    break;
					case 2: // OUT or Not out Label
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2) 
							renderer.glDrawer.drawText(gl, "not out", GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						if (GameData.playerLive[j] == 3) 
							renderer.glDrawer.drawTextRight(gl, "out", GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
					    break;
					case 3: // batting - run
						// States 1 and 2 are drawn left aligned and state 3 right aligned, as in the
						// other columns.
						if (GameData.playerLive[j] == 3)
							renderer.glDrawer.drawTextRight(gl, ""+GameData.playerRuns[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2)
							renderer.glDrawer.drawText(gl, ""+GameData.playerRuns[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						break;
					case 4: // batting - ball
						if (GameData.playerLive[j] == 3)
							renderer.glDrawer.drawTextRight(gl, ""+GameData.playerBowlPlayed[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2)
							renderer.glDrawer.drawText(gl, ""+GameData.playerBowlPlayed[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						break;
					case 5: // batting - percent
						// A player whose playerLive is not 1, 2 or 3 gets no strike rate at all.
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2 || GameData.playerLive[j] == 3) {
							if (GameData.playerBowlPlayed[j] != 0) {
								// The float cast avoids integer division. For example, 25 runs off
								// 20 balls gives 125.0, which is then passed to roundTo with 1.
								float strike = ((float)GameData.playerRuns[j] / GameData.playerBowlPlayed[j]) * 100;
								strike = renderer.glDrawer.roundTo(strike, 1);
								if (GameData.playerLive[j] == 3) {
									renderer.glDrawer.drawTextRight(gl, ""+strike, 0.01f + GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
								}
								else
									renderer.glDrawer.drawText(gl, ""+strike, 0.01f + GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
							}
							else {
								// Zero balls faced shows "0" instead of dividing by zero.
								if (GameData.playerLive[j] == 3) {
									renderer.glDrawer.drawTextRight(gl, "0", GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
								}
								else
									renderer.glDrawer.drawText(gl, "0", GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
							}
						}
					    break;
					case 6: // batting - 4s
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2)
							renderer.glDrawer.drawText(gl, ""+GameData.playerFours[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						if (GameData.playerLive[j] == 3) 
							renderer.glDrawer.drawTextRight(gl, ""+GameData.playerFours[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						break;
					case 7: // batting - 6s
						if (GameData.playerLive[j] == 1 || GameData.playerLive[j] == 2)
							renderer.glDrawer.drawText(gl, ""+GameData.playerSixes[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						if (GameData.playerLive[j] == 3) 
							renderer.glDrawer.drawTextRight(gl, ""+GameData.playerSixes[j], GameData.columnX[s], 0.7f - (j * 0.1f), 0.75f);
						break;
				}
			}
		}
		// bowling team name box and the over/score line
            renderer.glDrawer.drawScaled(gl, teamBox, -0.54f, -0.45f, 1.2f, 1.0f);
            // The bowling side's name comes from GameData.opponentTeam.
            renderer.glDrawer.drawTitle(gl, GameData.teamNames[GameData.opponentTeam], -0.54f, -0.45f, 1.0f);
		renderer.glDrawer.drawScaled(gl, redBox, 0.18f, -0.45f, 1.25f, 0.96f);
        // For example, overNumber 3, ballNumber 4, targetOver 5, currentRun 27 and currentWicket 2
        // give "over:3.4[5]27/2".
        renderer.glDrawer.drawOverLine(gl, "over:" + GameData.overNumber + "." + GameData.ballNumber + "[" + GameData.targetOver + "]" + GameData.currentRun + "/" + GameData.currentWicket,0.20f, -0.45f, 1.0f);
		// This box and label form the button that handleTouch tests for.
		renderer.glDrawer.drawScaled(gl, teamBox, 0.8f, -0.45f, 0.6f, 1.0f);
		renderer.glDrawer.drawTitle(gl, "NEXT", 0.84f, -0.45f, 1.0f);
		// bowling figures headings
		renderer.glDrawer.drawHeading(gl, "Over", GameData.columnX[3], -0.55f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "Maid", GameData.columnX[4], -0.55f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "Run", GameData.columnX[5], -0.55f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "Wick", GameData.columnX[6], -0.55f, 0.75f);
		renderer.glDrawer.drawHeading(gl, "Econ", GameData.columnX[7], -0.55f, 0.75f);
		// There is one row per bowlingFigures entry, and the entries are strings (index 0 overs, 1
		// maidens, 2 runs, 3 wickets). Bowler names come from playerNames[opponentTeam][i + 7], so
		// that array needs bowlingFigures.length + 7 entries.
		for (int i = 0; i < GameData.bowlingFigures.length; i++) {
			// draw out the list of bowlers
			for (int s = 0; s < GameData.columnBoxes.length;s++) {
				// Column 2 gets neither a box nor text on bowling rows.
				if (s != 2) {
					renderer.glDrawer.drawAt(gl, lightBoxes[GameData.columnBoxes[s]], GameData.columnX[s], -0.65f - (i * 0.1f));		
				}
				switch (s) {
				case 0: // sequence number
					renderer.glDrawer.drawTextRight(gl, ""+(i+1), GameData.columnX[s], -0.65f - (i * 0.1f), 0.75f);
					break;
				case 1: // player name alpha
					renderer.glDrawer.drawName(gl, GameData.playerNames[GameData.opponentTeam][i + 7], GameData.columnX[s] - 0.16f, -0.65f - (i * 0.1f), 0.75f);
				    break;
				case 2: // Order
				    break;
				case 3: // bowling - overs
					renderer.glDrawer.drawTextRight(gl, ""+GameData.bowlingFigures[i][0], GameData.columnX[s], -0.65f - (i * 0.1f), 0.75f);
					break;
				case 4: // bowling - maids
					renderer.glDrawer.drawTextRight(gl, ""+GameData.bowlingFigures[i][1], GameData.columnX[s], -0.65f - (i * 0.1f), 0.75f);
					break;
				case 5: // bowling - run
					renderer.glDrawer.drawTextRight(gl, ""+GameData.bowlingFigures[i][2], GameData.columnX[s], -0.65f - (i * 0.1f), 0.75f);
					break;
				case 6: // bowling - wicket
					renderer.glDrawer.drawTextRight(gl, ""+GameData.bowlingFigures[i][3], GameData.columnX[s], -0.65f - (i * 0.1f), 0.75f);
					break;
				case 7: // bowling - Econ
					float econ = 0;
					// Float.parseFloat throws NumberFormatException if an overs or runs string is
					// not numeric. For example, "4" overs and "30" runs give 7.5, while zero overs
					// leave econ at 0.
					if (Float.parseFloat(GameData.bowlingFigures[i][0]) > 0) {
						econ = (Float.parseFloat(GameData.bowlingFigures[i][2]) / Float.parseFloat(GameData.bowlingFigures[i][0]));
						econ = renderer.glDrawer.roundTo(econ, 2);
					}
					renderer.glDrawer.drawTextRight(gl, ""+econ, GameData.columnX[s], -0.65f - (i * 0.1f), 0.75f);
					break;		
				}
			} // columns
		} // rows
	}
	

}
