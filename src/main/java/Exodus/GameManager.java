package Exodus;

import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

/**
 * This class will manage the whole Game. It will entitle with all the drawing
 * processes,collision detection, key handle, and other nessesary games stuffs
 */
public class GameManager extends FullCanvas implements CommandListener {
	static final int SCREEN_WIDTH = 176;
	static final int SCREEN_HEIGHT = 208;
	static final int PLAY_SCREEN_HEIGHT = 178;
	static final int NULL = -1;

	static final int REFRESH_RATE = 70;// This refresh rate represent how fast
										// between each frames

	static final int MAX_ENEMY_NUM = 8;
	static final int MAX_STAGE = 3;
	static final int MAX_TOP_SCORE = 8;

	// Object
	static final int ROCK_ID = 0;

	// space ship items
	static final int SPACE_SHIP_ID = 1; // space ship
	static final int MISSILE_ID = 2;
	static final int BULLET_ID = 3; // default bullet

	// upgrade items
	static final int RING_ID = 4;
	static final int LASER_ID = 5;
	static final int CANNON_ID = 6;
	static final int SHIELD_UP_ID = 7;
	static final int SPEED_UP_ID = 8;
	static final int LIFE_UP_ID = 9;

	// enemy weapon
	static final int ENEMY_BULLET_ID = 10;
	static final int ENEMY_RING_ID = 11;
	static final int ENEMY_BEAM_ID = 12;

	// enemy
	static final int ENEMY_01_ID = 13;
	static final int ENEMY_02_ID = 14;
	static final int ENEMY_03_ID = 15;
	static final int ENEMY_04_ID = 16;
	static final int ENEMY_05_ID = 17;
	static final int ENEMY_06_ID = 18;
	static final int ENEMY_07_ID = 19;
	static final int ENEMY_08_ID = 20;
	static final int ENEMY_09_ID = 21;
	static final int ENEMY_10_ID = 22;

	// Bosses
	static final int BOSS_01_ID = 23;
	static final int BOSS_01_OPT_ID = 24;
	static final int BOSS_02_ID = 25;
	static final int BOSS_02_OPT_ID = 26;
	static final int BOSS_02_OPT_02_ID = 27;
	static final int BOSS_03_ID = 28;
	static final int BOSS_03_OPT_ID = 29;

	static final int LOGO_STAGE = 0;
	static final int TITLE_STAGE = 1;
	static final int START_GAME_STAGE = 2;
	static final int PLAY_STAGE = 3;
	static final int GAME_END_STAGE = 4;
	static final int PAUSE_STAGE = 5;
	static final int LOAD_SAVE_STAGE = 6;
	static final int HELP_STAGE = 7;
	static final int HIGH_SCORE_STAGE = 8;

	static Random random = new Random();
	private Timer timer = null;
	private TimerTask timerTask = null;

	// Images
	private Image logoImg = null; // use for loading the logo
	Image screenImg = null; // the title, game over or ending picture
	private Image menuItemImg = null;
	private Image cursorImg = null;
	private Image subMenuImg = null;

	// data
	int gameStage = 0;
	int oldGameStage = 0;
	int delayStageChange = 20;
	int gameMode = 0; // there is 4 menu options available. 1. Start Game 2.
						// Load Game 3. High Score 4. Help

	// temp variable for game
	int temp01 = 0;
	int temp02 = 0;
	int temp03 = 0;

	boolean toggle = false;
	boolean newStage = true;

	boolean showEnding = false;
	private boolean showMenu = false;

	// key pressed function
	private boolean isKeyUp = false;
	private boolean isKeyDown = false;
	private boolean isKeyLeft = false;
	private boolean isKeyRight = false;
	private boolean isKeyFire = false;

	Exodus_2 main = null;
	SpaceShip player = null;
	Stage stage = null;

	// Objects
	private Enemy[] enemy = null;
	private MovingObject[] obj = null;

	// High Score Record
	private String[] topName = new String[MAX_TOP_SCORE];
	private int[] topScore = new int[MAX_TOP_SCORE];

	// Menu
	// Form to enter your name after the game is finished
	Form form = new Form("Enter Your Name");
	private TextField nameField = new TextField("Name", null, 5, 0);
	private Command okNFCommand = new Command("OK", Command.OK, 1);
	private Command cancelNFCommand = new Command("Cancel", Command.CANCEL, 2);

	public GameManager() {
		// create interface for creating pop up box for your name
		form.append(nameField);
		form.addCommand(okNFCommand);
		form.addCommand(cancelNFCommand);
		form.setCommandListener(this);
	}

	public void Initial(Exodus_2 main) {
		this.main = main;

		try {
			logoImg = Image.createImage("/Exodus/Images/Title/logo.png");
			screenImg = Image.createImage("/Exodus/Images/Title/title.png");
			menuItemImg = Image
					.createImage("/Exodus/Images/Stuffs/menu&item.png");
			cursorImg = Image.createImage("/Exodus/Images/Title/cursor.png");
			subMenuImg = Image.createImage("/Exodus/Images/Stuffs/subMenu.png");

		} catch (Exception ioe) {
			return;
		}

		// Initial Player
		player = new SpaceShip(SPACE_SHIP_ID, 1, 5, 5, -30,
				PLAY_SCREEN_HEIGHT / 2, 22, 16);

		// Initail Objects
		obj = new MovingObject[3]; // only 3 immovable object can hit together
		for (int i = 0; i < obj.length; i++)
			obj[i] = new MovingObject(ROCK_ID, 80, 5, 5, SCREEN_WIDTH - 5,
					PLAY_SCREEN_HEIGHT / 2, 10, 10);

		// initial enemy objects
		enemy = new Enemy[MAX_ENEMY_NUM];
		for (int i = 0; i < enemy.length; i++)
			enemy[i] = new Enemy(ENEMY_03_ID + i, 1, 4, 4, SCREEN_WIDTH - 10,
					(i * 30 + 3), 22, 16);

		stage = new Stage(1, "/Exodus/Images/Stage/", enemy, obj);
	}

	public void Start() {
		Reset();
	}

	public void Stop() {
		try {
			timerTask.cancel();
			timer.cancel();
		} catch (Exception e) {
		}
	}

	public void Run() {
		timer = new Timer();
		timer.scheduleAtFixedRate(timerTask = new TimerTask() {
			public void run() {
				// Each tick is REFRESH_RATE ms, so tick counts below read as time: 150 ticks is
				// 10.5 s, 280 is 19.6 s.
				switch (gameStage) {
				case TITLE_STAGE:
					if (newStage) {
						newStage = false;
						toggle = false;
						temp01 = 0;
						temp02 = 0;
						temp03 = 10;
						gameMode = 0;
						// The title menu falls back to the logo after 150 idle ticks; each Up or
						// Down press on the title resets this to 120.
						delayStageChange = 150;
					} else {
						// go back to the logo when the menu is left idle
						if (delayStageChange > 0) {
							delayStageChange--;
						} else {
							delayStageChange = 0;
							ChangeStage(LOGO_STAGE);
						}
					}
					break;

				case START_GAME_STAGE:
					if (newStage) {
						newStage = false;
						toggle = false;

						// temporary variable
						temp01 = 5;
						// temp03 is the vertical offset of the mission text drawn in paint. It
						// drops by one each tick, so the story scrolls up 1 px per frame from 85.
						temp03 = 85;

						// The briefing shows for 280 ticks before play starts on its own; the soft
						// key at -6 skips it.
						delayStageChange = 280;
						gameMode = 0;
					} else {
						if (delayStageChange > 0) {
							temp03--;
							delayStageChange--;
							if (delayStageChange <= 0) {
								ChangeStage(PLAY_STAGE);
							}
						}
					}
					break;

				case PLAY_STAGE:
					if (newStage) {
						newStage = false;
						toggle = false;

						// temp01 stays -1 until the save prompt is confirmed. It is then copied
						// from temp02: 0 means save, 1 means skip.
						temp01 = -1; // no save choice made yet
						temp02 = 0; /* use to select option for saving game */
						temp03 = 0;

						// do not change until the stage message box is
						// completed load
						delayStageChange = 10;

						gameMode = 0;

						// Initial stuffs
						stage.Initial(stage.GetStage());
						player.Initial();
					} else {
						/*
						 * Change to new stage or not only after player kill all
						 * enemies
						 */
						if (stage.CanChangeStage() && delayStageChange <= 0)
							delayStageChange = 80;
						else if (stage.CanChangeStage() && delayStageChange > 5) {
							// change to new stage but not at the first time
							if ((stage.GetStage() + 1) > MAX_STAGE)
								ChangeStage(GAME_END_STAGE);
							else {
								if (temp01 != -1) {
									// move to new stage
									stage.SetStage(stage.GetStage() + 1);

									// save the game at the start of the new stage
									if (temp01 == 0)
										SaveGameData();

									ChangeStage(START_GAME_STAGE);
								}
							}
						} else if (delayStageChange > 0) {
							// Player death is only checked once the stage message has finished
							// counting down.
							delayStageChange--;
						} else if (player.GetLife() <= 0) {
							// It is game over
							ChangeStage(GAME_END_STAGE);
						} else {
							// do the logic to control the flow of the game and
							// player, enemies, item...

							// Play Stage
							PlayGameStage();
						}
					}
					break;

				case GAME_END_STAGE:
					if (newStage) {
						newStage = false;
						showEnding = true;
						toggle = false;
						// temp01 is the y offset of the ending text; it drops 1 px per tick so the
						// text scrolls upwards.
						temp01 = 180; /* use to vertical movement of ending script */
						delayStageChange = 320;

						// Each life left is worth 1000 points. On game over, life is 0 or below,
						// so the bonus is 0 or negative.
						player.AddScore(player.GetLife() * 1000);
						try {
							if (player.GetLife() <= 0)
								screenImg = Image
										.createImage("/Exodus/Images/Title/gameover.png");
							else
								screenImg = Image
										.createImage("/Exodus/Images/Title/ending.png");
						} catch (Exception e) {
						}
					} else {
						// showEnding is cleared only by the name form's OK or Cancel. Until then
						// this stage keeps the ending image on screen.
						if (!showEnding) {
							try {
								screenImg = Image
										.createImage("/Exodus/Images/Title/title.png");
							} catch (Exception e) {
							}
							ChangeStage(HIGH_SCORE_STAGE);
						} else {
							// still showing the ending script
							if (showEnding && !toggle) {
								temp01--;
								// After 320 ticks the name form replaces the canvas. toggle stops
								// the countdown so the form is not shown again every tick.
								delayStageChange--;
								if (delayStageChange <= 0) {
									// Already finish the ending script so that
									// calling input your name
									main.SetDisplayable(form);
									toggle = true;
								}
							}
						}
					}
					break;

				case PAUSE_STAGE:
					// -1 means paused with no timer; the game stays paused until Resume gives a
					// count. Resume(0) stores 0, the next tick takes it to -1, which is <= 0, so
					// play resumes one tick later.
					if (delayStageChange != -1) {
						if (--delayStageChange <= 0) {
							delayStageChange = 0;
							// Restores gameStage directly rather than through ChangeStage, so
							// newStage stays false and the resumed stage does not re-run its
							// setup.
							gameStage = oldGameStage;
						}
					}
					break;

				case LOAD_SAVE_STAGE:
					if (newStage) {
						newStage = false;
						// toggle records whether a save was found. "No Data." stays for 20 ticks
						// before going back to the title; "Loading." stays for 5 ticks before the
						// briefing.
						toggle = LoadGameData();
						if (!toggle)
							delayStageChange = 20;
						else
							delayStageChange = 5;
					} else {
						if (--delayStageChange <= 0) {
							if (toggle) {
								ChangeStage(START_GAME_STAGE);
							} else
								ChangeStage(TITLE_STAGE);
						}
					}
					break;

				case HELP_STAGE:
					if (newStage) {
						newStage = false;
						delayStageChange = 0;
					}
					break;

				case HIGH_SCORE_STAGE:
					if (newStage) {
						newStage = false;
						LoadTopScore();
					}
					break;

				default:
					// Handles LOGO_STAGE: the logo is shown for 40 ticks (2.8 s) and then the
					// title opens.
					if (newStage) {
						newStage = false;
						temp01 = 0;
						temp02 = 0;

						temp03 = 20;

						delayStageChange = 40;
					} else {
						if (delayStageChange > 0) {
							delayStageChange--;
						} else {
							delayStageChange = 0;
							ChangeStage(TITLE_STAGE);
						}
					}
					break;
				}

				// Each tick asks for one repaint after the logic; paint reads the same fields that
				// this task changed.
				repaint();
			}
		}, REFRESH_RATE, REFRESH_RATE);
	}

	/**
	 * Puts the whole game back on the logo. It must run after Initial, because it calls into
	 * stage, player, enemy and obj.
	 */
	public void Reset() {
		gameStage = LOGO_STAGE;
		oldGameStage = LOGO_STAGE;
		delayStageChange = 50;
		newStage = true;
		toggle = false;
		showEnding = false;

		temp01 = 0;
		temp02 = 0;

		gameMode = 0;

		// key
		isKeyUp = false;
		isKeyDown = false;
		isKeyLeft = false;
		isKeyRight = false;
		isKeyFire = false;

		stage.Reset();
		player.Reset();

		for (int i = 0; i < enemy.length; i++)
			enemy[i].Reset();
		for (int i = 0; i < obj.length; i++)
			obj[i].Reset();

		// Pause(false) means Resume(0), which leaves delayStageChange at 0. The 50 set above is
		// therefore replaced before the logo countdown starts, and that countdown then uses its
		// own 40 from the stage setup.
		Pause(false);
	}

	public boolean IsPause() {
		return (gameStage == PAUSE_STAGE);
	}

	public void Pause(boolean isPause) {
		if (isPause && !IsPause()) {
			// -1 tells the PAUSE_STAGE tick not to count down, so the pause holds until Resume
			// sets a positive or zero count.
			delayStageChange = -1;
			oldGameStage = gameStage;
			gameStage = PAUSE_STAGE;
			// gameMode is reused as the pause menu cursor: 0 is Resume, 1 is Reset, 2 is Exit.
			gameMode = 0;
		} else if (!isPause)
			Resume(0);
	}

	public void Resume(int delayChange) {
		// Math.abs turns a negative count into a positive one, so -1 (the "hold" marker) can never
		// be passed back in here.
		delayStageChange = Math.abs(delayChange);
	}

	/**
	 * Records the stage being left and sets newStage, so the next tick runs the target stage's
	 * setup and paint skips it until then.
	 */
	public void ChangeStage(int newStage) {
		oldGameStage = gameStage;
		gameStage = newStage;
		this.newStage = true;
	}

	public int GetOldGameStage() {
		return oldGameStage;
	}

	/**
	 * Per-tick play logic. Input is applied first, then collisions are resolved against the moved
	 * positions, then enemies and the stage get the player's centre point to aim at.
	 */
	public void PlayGameStage() {
		/********** Handle key pressed start ************/
		if (isKeyUp)
			player.KeyUp();
		if (isKeyDown)
			player.KeyDown();
		if (isKeyLeft)
			player.KeyLeft();
		if (isKeyRight)
			player.KeyRight();
		if (isKeyFire)
			player.KeyFire();
		/********** Handle key pressed end ************/

		/************ Collision Detection start *************/
		CollisionDetection();
		/************ Collision Detection end *************/

		/************ Check for player action start ***************/
		player.Run();
		/************ Check for player action end *****************/

		int posX = player.GetLocationX() + (player.GetWidth() / 2);
		int posY = player.GetLocationY() + (player.GetHeight() / 2);

		// do the internal logic for all stuffs
		for (int i = 0; i < enemy.length; i++)
			enemy[i].Run(posX, posY);

		stage.Run(posX, posY);
	}

	public void CollisionDetection() {
		int hitId = NULL;

		// detect collision between player's guns and enemy objects
		for (int i = 0; i < enemy.length; i++) {
			if (!enemy[i].IsDead() && !enemy[i].IsDestroy()) {
				hitId = player.IsHit(enemy[i].GetBounds());
				if (hitId != NULL) {
					// Any shot except the cannon is used up on its first hit.
					if (player.GetBulletType(hitId) != CANNON_ID)
						// cannon is the only weapon that can hit through
						// enemy
						player.DestroyBullet(hitId);
					else {
						// A cannon shot goes through enemies with energy 8 or less. A stronger
						// enemy stops it and takes 8 extra damage on top of the hit power below.
						if (enemy[i].GetEnergy() > 8) {
							// a strong enemy stops the cannon shot and takes
							// extra damage
							player.DestroyBullet(hitId);
							enemy[i].ReduceEnergy(8);
						}
					}
					// ReduceEnergy's result is used as the energy left; at 0 or below, the kill is
					// scored once and the enemy is marked destroyed.
					if (enemy[i].ReduceEnergy(player.GetHitPower(hitId)) <= 0) {
						player.AddScore(enemy[i].GetScore());
						enemy[i].SetDestroy(true);
					}
				}
			}
		}

		// check if any player's gun hit immovable objects or collect any items
		// or not
		for (int i = 0; i < obj.length; i++) {
			if (!obj[i].IsDestroy()) {
				if (obj[i].GetBounds().Intersects(player.GetBounds()))
				// collect which items
				{
					// Touching a rock kills the player unless they are invisible. Any other object
					// type is treated as a collectible item.
					if (obj[i].GetType() == ROCK_ID) {
						if (!player.IsInvisible())
							player.SetDestroy(true);
					} else {
						if (obj[i].GetType() == SPEED_UP_ID) {
							// set player's speed to the boosted speed
							player.SetSpeed(player.DEFAULT_SPEED + 2);

							obj[i].Destroy(true);
						} else if (obj[i].GetType() == LIFE_UP_ID) {
							// increase player's life by 1 live
							player.SetLife(player.GetLife() + 1);

							obj[i].Destroy(true);
						} else if (obj[i].GetType() == SHIELD_UP_ID) {
							// increase player's shield power by 3 more
							player.SetShieldPower(player.GetShieldPower() + 3);

							obj[i].Destroy(true);
						} else {
							// player collect somethings
							int gunLevel = player.GetGunLevel();

							// Picking up the gun already held raises its level by one. Picking up
							// a different gun replaces the current one at level 0.
							if (player.GetGunId() == obj[i].GetType())
								// because he has this gun before so increase
								// it's level
								gunLevel++;
							else
								// replace his old gun by a new gun with lv 0
								gunLevel = 0;

							player.SetGunId(obj[i].GetType(), gunLevel);
							obj[i].Destroy(true);
						}
					}
				} else if (obj[i].GetType() == ROCK_ID) {
					// the alien's gun never hit this type of object so just
					// check if the player's gun can hit it
					hitId = player.IsHit(obj[i].GetBounds());
					if (hitId != NULL)
						player.DestroyBullet(hitId);
				}
			}
		}

		// check if player die because he hit by any enemy or any enemy's gun
		// shoot the player
		if (!player.IsInvisible()) {
			for (int i = 0; i < enemy.length; i++) {
				if (!enemy[i].IsDead()
						&& enemy[i].GetBounds().Intersects(player.GetBounds())) {
					// player has collision with this enemy so kill
					// shield before killing the player
					if (player.GetShieldPower() > 0) {
						if (enemy[i].ReduceEnergy(player.GetShieldPower()) <= 0) {
							player.AddScore(enemy[i].GetScore());
							enemy[i].SetDestroy(true);
						}
						player.SetShieldPower(0);
					} else
						player.SetDestroy(true);

					// The checks stop as soon as the player is dead, so one death is not scored or
					// handled twice in the same tick.
					if (player.IsDead())
						return; // dead
				}

				// this enemy's gun might shoot the player
				hitId = enemy[i].IsHit(player.GetBounds());
				if (hitId != NULL) {
					// Shots hit the shield first. The shield can go below 0 here, and that counts
					// as no shield on the next test.
					if (player.GetShieldPower() > 0)
						player.SetShieldPower(player.GetShieldPower()
								- enemy[i].GetHitPower(hitId));
					else {
						if (player.ReduceEnergy(enemy[i].GetHitPower(hitId)) <= 0) {
							player.SetDestroy(true);
						}
					}
					enemy[i].DestroyBullet(hitId);

					if (player.IsDead())
						return; // dead
				}
			}
		}
	}

	/**
	 * Returns a value in 0..range-1. For example, with range 10, a nextInt of -17 gives -7, which
	 * is flipped to 7. A range of 0 throws ArithmeticException.
	 */
	public static int Random(int range) {
		int result = random.nextInt() % range;
		return (result < 0) ? -result : result;
	}

	/**
	 * This function will be called when any menu's buttons is selected
	 * 
	 * @param c
	 *            - The button that is selected
	 * @param d
	 *            - The screen the button belongs to
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == okNFCommand) {
			// The name form is only handled for non-negative scores; for other scores OK leaves
			// the form on screen.
			if (player.GetScore() >= 0) {
				SaveTopScore(nameField.getString(), player.GetScore());
				main.SetDisplayable(this);

				if (showEnding)
					showEnding = false;
			}
		} else if (c == cancelNFCommand) {
			main.SetDisplayable(this);

			if (showEnding)
				showEnding = false;
		}
	}

	protected void keyPressed(int keyCode) {
		// On the help screen any key only returns to the title.
		if (gameStage == HELP_STAGE) {
			ChangeStage(TITLE_STAGE);
			return;
		}

		/************ Select key option start ***********/
		switch (keyCode) {
		case KEY_NUM0:
			// cheat: switch to the next gun, fill the shield and speed up
			player.SetGunId(player.GetGunId() > CANNON_ID ? BULLET_ID : player.GetGunId() + 1, 3);
			player.SetShieldPower(SpaceShip.MAX_SHIELD);
			player.SetSpeed(player.DEFAULT_SPEED + 2);
			break;
		case KEY_NUM1:
			// on the title screen, jump to stage 1
			if (gameStage == TITLE_STAGE) {
				// The number keys 1 to 3 also act as diagonal or straight movement keys. Only on
				// the title screen do they pick a starting stage and set up enemies for it.
				for (int i = 0; i < enemy.length; i++)
					enemy[i].Initial(ENEMY_01_ID + i, SCREEN_WIDTH - 10,
							20 + Random(SCREEN_HEIGHT - 40));
				stage.SetStage(1);
			}

			SetControlKeys(true, false, true, false, false);
			break;
		case KEY_NUM2:
			// on the title screen, jump to stage 2
			if (gameStage == TITLE_STAGE) {
				for (int i = 0; i < enemy.length; i++)
					enemy[i].Initial(ENEMY_03_ID + i, SCREEN_WIDTH - 10,
							20 + Random(SCREEN_HEIGHT - 40));
				stage.SetStage(2);
			}

			SetControlKeys(true, false, false, false, false);
			break;
		case KEY_NUM3:
			// on the title screen, jump to stage 3
			if (gameStage == TITLE_STAGE) {
				for (int i = 0; i < enemy.length; i++)
					enemy[i].Initial(ENEMY_04_ID + i, SCREEN_WIDTH - 10,
							20 + Random(SCREEN_HEIGHT - 40));
				stage.SetStage(3);
			}

			SetControlKeys(true, false, false, true, false);
			break;
		case KEY_NUM4:
			SetControlKeys(false, false, true, false, false);
			break;
		case KEY_NUM6:
			SetControlKeys(false, false, false, true, false);
			break;
		case KEY_NUM7:
			SetControlKeys(false, true, true, false, false);
			break;
		case KEY_NUM8:
			SetControlKeys(false, true, false, false, false);
			break;
		case KEY_NUM9:
			SetControlKeys(false, true, false, true, false);
			break;
		// -1 to -4 are the FullCanvas up, down, left and right arrow codes, and -6 and -7 are the
		// left and right soft keys.
		case -1:
			if (gameStage == TITLE_STAGE) {
				// The title menu has four entries (0 to 3) and wraps around in both directions.
				if (--gameMode < 0)
					gameMode = 3;
				delayStageChange = 120;
			} else if (gameStage == LOGO_STAGE)
				ChangeStage(TITLE_STAGE);
			else if (gameStage == PLAY_STAGE) {
				// While the save prompt is up (all enemies gone and delay above 5), the arrows
				// move the yes/no cursor in temp02 instead of the ship.
				if (stage.CanChangeStage() && (delayStageChange > 5)) {
					// game done or now only saving game data, decide whether
					// to save or not
					temp02 = 0;
				} else
					SetControlKeys(true, false, false, false, false);
			} else if (gameStage == PAUSE_STAGE) {
				// The pause menu has three entries (0 to 2).
				if (!stage.CanChangeStage()) {
					if (--gameMode < 0)
						gameMode = 2;
				}
			}
			break;
		case -2:
			if (gameStage == TITLE_STAGE) {
				if (++gameMode > 3)
					gameMode = 0;
				delayStageChange = 120;
			} else if (gameStage == LOGO_STAGE)
				ChangeStage(TITLE_STAGE);
			else if (gameStage == PLAY_STAGE) {
				if (stage.CanChangeStage() && (delayStageChange > 5)) {
					// game done or now only saving game data, decide whether
					// to save or not
					temp02 = 1;
				} else {

					SetControlKeys(false, true, false, false, false);
				}
			} else if (gameStage == PAUSE_STAGE) {
				if (!stage.CanChangeStage()) {
					if (++gameMode > 2)
						gameMode = 0;
				}
			}
			break;
		case -3:
			if (gameStage == PLAY_STAGE) {
				if (stage.CanChangeStage() && (delayStageChange > 5)) {
					// game done or now only saving game data, decide whether
					// to save or not
					temp02 = 0;
				} else
					SetControlKeys(false, false, true, false, false);
			}
			break;
		case -4:
			if (gameStage == PLAY_STAGE) {
				// temp02 is the cursor for the save game 'yes' or 'no'
				if (!stage.CanChangeStage() || !(delayStageChange > 5))
					SetControlKeys(false, false, false, true, false);
				else
					temp02 = 1;
			}
			break;
		case -6:
			if (gameStage == LOGO_STAGE) {
				ChangeStage(TITLE_STAGE);
			} else if (gameStage == TITLE_STAGE) {
				if (gameMode == 0)
					ChangeStage(START_GAME_STAGE);
				else if (gameMode == 1)
					ChangeStage(LOAD_SAVE_STAGE);
				else if (gameMode == 2)
					ChangeStage(HIGH_SCORE_STAGE);
				else if (gameMode == 3)
					ChangeStage(HELP_STAGE);
			} else if (gameStage == START_GAME_STAGE)
				ChangeStage(PLAY_STAGE);
			else if (gameStage == PLAY_STAGE) {
				// Confirms the yes/no choice. The PLAY_STAGE tick only goes on to the next stage
				// once temp01 is no longer -1.
				if (stage.CanChangeStage() && (delayStageChange > 5)) {
					// confirm the save choice
					temp01 = temp02;
				} else
					Pause(true);
			} else if (gameStage == PAUSE_STAGE) {
				if (gameMode == 0)
					Pause(false); // resume playing
				else if (gameMode == 1)
					Reset(); // reset the game
				else
					// stop the program
					main.TerminateProgram();
			} else if (gameStage == GAME_END_STAGE)
				main.SetDisplayable(form);
			else if (gameStage == HIGH_SCORE_STAGE) {
				Reset();
				ChangeStage(TITLE_STAGE);
			}
			break;
		case -7:
			if (gameStage == TITLE_STAGE)
				main.TerminateProgram();
			else if (gameStage == PLAY_STAGE) {
				// The pause key is ignored while the save prompt is waiting.
				if (!stage.CanChangeStage())
					Pause(true);
			} else if (gameStage == PAUSE_STAGE) {
				if (gameMode == 0)
					Pause(false); // resume playing
				else if (gameMode == 1)
					Reset(); // reset the game
				else
					// stop the program
					main.TerminateProgram();
			} else if (gameStage == GAME_END_STAGE)
				main.SetDisplayable(form);
			else if (gameStage == HIGH_SCORE_STAGE) {
				Reset();
				ChangeStage(TITLE_STAGE);
			} else
				Reset();
			break;

		default:
			break;
		}
		/************ Select key option end *************/
	}

	protected void keyReleased(int keyCode) {
		// Releasing any key stops all movement, because only one direction set is held at a time.
		SetControlKeys(false, false, false, false, false);
	}

	protected void keyRepeated(int keyCode) {
	}

	protected void pointerDragged(int x, int y) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	public void SetControlKeys(boolean keyUp, boolean keyDown,
			boolean keyLeft, boolean keyRight, boolean keyFire) {
		this.isKeyUp = keyUp;
		this.isKeyDown = keyDown;
		this.isKeyLeft = keyLeft;
		this.isKeyRight = keyRight;
		this.isKeyFire = keyFire;
	}

	public void paint(Graphics g) {
		// define temporary variables
		int temp, temp1, temp2, temp3;
		temp = temp1 = temp2 = temp3 = 0;

		DirectUtils.getDirectGraphics(g);

		switch (gameStage) {
		case TITLE_STAGE:
			if (newStage)
				return;

			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			// fill the whole screen with light blue color
			g.setColor(0xa6caf0);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			// Anchor 20 is Graphics.TOP | LEFT; every drawImage and drawString here uses it.
			g.drawImage(screenImg, 0, 0, 20);

			// draw menu options
			// The cursor goes 14 px down per menu entry, starting at y 133 for entry 0.
			g.drawImage(cursorImg, 25, 133 + (gameMode * 14), 20);
			break;

		case START_GAME_STAGE:
			if (newStage)
				return;

			// fill the whole screen with black color
			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.setColor(0x0);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			DrawMessage(g, " Stage " + stage.GetStage() + " ", 10);

			// draw the title image
			temp = 28;
			temp1 = 45;

			// The clip picks the 120x26 title strip from the title image, which is drawn 208 px up
			// so that part shows in the window.
			g.setClip(temp, temp1, 120, 26);
			g.drawImage(screenImg, temp - 25, temp1 - 208, 20);

			// Draw the stage mission story, temp03 scrolls it upwards
			g.setColor(0xdd00);
			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

			temp = 5;
			temp3 = 80;
			switch (stage.GetStage()) {
			case 1:
				g.drawString("Outer Space Mission.", temp, temp3, 20);
				temp3 += 20;

				temp02 = 15;
				g.setColor(0xffffff);
				// The clip keeps the scrolling text between the heading and the 25 px kept for
				// "Ok" at the bottom.
				g.setClip(0, temp3, SCREEN_WIDTH, SCREEN_HEIGHT - temp3 - 25);

				g.drawString("Your mission is to attack", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("an unidentify life form that", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("come close to your to your", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("patrol area near to Saturn.", 5, temp03 + (temp3 += temp02), 20);
				temp3 += temp02;
				g.drawString("Collect the weapons and shield",5, temp03 + (temp3 += temp02), 20);
				g.drawString("from the abandoned vessle in", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("the space", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("and get ready for the attack!!!", 5, temp03 + (temp3 += temp02), 20);
				break;
																							
			case 2:
				g.drawString("Meteor Mission.", temp, temp3, 20);
				temp3 += 20;

				temp02 = 15;
				g.setColor(0xffffff);
				g.setClip(0, temp3, SCREEN_WIDTH, SCREEN_HEIGHT - temp3 - 25);

				g.drawString("Once you have destroyed the,",5, temp03 + (temp3 += temp02), 20);
				g.drawString("Alien you have an urgent", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("message from the base station.",5, temp03 + (temp3 += temp02), 20);
				g.drawString("There is a mysterious meteor", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("moving", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("toward Earth with very high", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("speed.", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("The base station ask you to",5, temp03 + (temp3 += temp02), 20);
				g.drawString("investigate and possibly destroy", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("the Meteor core before it come", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("too close to earth", 5, temp03 + (temp3 += temp02), 20);
				break;

			case 3:
				g.drawString("Nest Mission", temp, temp3, 20);
				temp3 += 20;

				temp02 = 15;
				g.setColor(0xffffff);
				g.setClip(0, temp3, SCREEN_WIDTH, SCREEN_HEIGHT - temp3 - 25);

				g.drawString("After you come to the core of",5, temp03 + (temp3 += temp02), 20);
				g.drawString("the Meteor, you found that it", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("is the nest of the gigantic", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("Alien.", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("You tried to contact base",5, temp03 + (temp3 += temp02), 20);
				g.drawString("station, for help,", 5, temp03 + (temp3 += temp02), 20);
				g.drawString("but they are too far to attack.",5, temp03 + (temp3 += temp02), 20);
				g.drawString("You are the only hope of planet",5, temp03 + (temp3 += temp02), 20);
				g.drawString("Earth to stop the disaster...", 5, temp03 + (temp3 += temp02), 20);
				break;
			}

			// temp01 counts frames so "Ok" is white on one frame in every three and red on the
			// others, which makes it blink.
			if (--temp01 <= 0) {
				temp01 = 3;
				g.setColor(0xffffff);
			} else
				g.setColor(0xff0000);

			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.drawString("Ok", 25, 188, 20);
			break;

		case PLAY_STAGE:
			if (newStage)
				return;
			// clear the whole screen
			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.setColor(0x0);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

			stage.Draw(g);

			player.Draw(g);

			for (int i = 0; i < obj.length; i++) {
				if (!obj[i].IsDestroy()) {
					temp1 = obj[i].GetLocationX();
					temp2 = obj[i].GetLocationY();

					DrawItem(g, obj[i].GetType(), temp1, temp2, obj[i].GetWidth(),
							obj[i].GetHeight());
				}
			}

			for (int i = 0; i < enemy.length; i++)
				enemy[i].Draw(g);

			g.setClip(0, PLAY_SCREEN_HEIGHT, SCREEN_WIDTH, 30);
			g.drawImage(menuItemImg, 0, PLAY_SCREEN_HEIGHT - 14, 20);

			// draw player status
			temp1 = 36;
			temp2 = 186;
			// draw energy left
			g.setColor(0xff0000);
			// The energy bar is 6 px per energy point and the shield bar is 3 px per point.
			g.fillRect(temp1, temp2, player.GetEnergy() * 6, 4);

			// draw shield left
			if (player.GetShieldPower() > 0) {
				g.setColor(0xff);
				g.fillRect(temp1, temp2 + 10, player.GetShieldPower() * 3, 4);
			}

			// draw score and life number
			g.setColor(0x80);
			g.drawString(String.valueOf(player.GetScore()), 127, 181, 20);
			g.drawString(String.valueOf(player.GetLife()), 127, 193, 20);

			// draw weapon item if player has it
			if (player.GetGunId() != BULLET_ID) {
				temp1 = 66;
				temp2 = 186;

				DrawItem(g, player.GetGunId(), temp1, temp2, 12, 14);

				g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
				g.setColor(0xff0000);

				g.drawString(String.valueOf(player.GetGunLevel()), temp1 + 15,
						temp2 + 1, 20);
			}

			// Check for stage change or stage message appearance
			if (stage.CanChangeStage() && (delayStageChange > 5)
					&& ((stage.GetStage() + 1) <= MAX_STAGE)) {
				// ask whether to save before moving to the next stage
				DrawYesNoBox(g, " Save Game? ", 60, temp02);
			} else if (delayStageChange > 0) // show the stage number
				DrawMessage(g, "Stage " + stage.GetStage(), 104);
			break;

		case GAME_END_STAGE:
			if (newStage)
				return;

			g.setColor(0x0);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

			g.setColor(0xffffff);
			if (player.GetLife() <= 0) {
				// It is game over
				g.drawImage(screenImg, (SCREEN_WIDTH - screenImg.getWidth())
						/ 2, (SCREEN_HEIGHT - screenImg.getHeight()) / 2, 20);
				g.drawString("Your score = " + player.GetScore(), 20, 180, 20);
			} else {
				g.drawImage(screenImg, 0, 0, 20);

				temp02 = 15;
				temp1 = SCREEN_HEIGHT - screenImg.getHeight();
				// The ending text is clipped to the area below the ending image and scrolls up as
				// temp01 falls.
				g.setClip(0, screenImg.getHeight(), SCREEN_WIDTH, temp1);

				g.drawString("You are succeeded in destroy", 5, temp01 + (temp1 += temp02), 20);
				g.drawString("the Alien monster.", 5, temp01 + (temp1 += temp02), 20);
				temp1 += temp02;
				g.drawString("Base station congratulate you", 5, temp01 + (temp1 += temp02), 20);
				g.drawString("on your successed mission.", 5, temp01 + (temp1 += temp02), 20);
				temp1 += temp02;
				g.drawString("The General will have an award", 5, temp01 + (temp1 += temp02), 20);
				g.drawString("waiting for you at the base", 5, temp01 + (temp1 += temp02), 20);
				g.drawString("station.", 5, temp01 + (temp1 += temp02), 20);
				temp1 += temp02;
				temp1 += temp02;
				g.drawString("Beware!!! the Alien will not", 5, temp01 + (temp1 += temp02), 20);
				g.drawString("stop just that...", 5, temp01 + (temp1 += temp02), 20);
				temp1 += temp02;
				temp1 += temp02;
				g.drawString("They will come again...", 5, temp01 + (temp1 += temp02), 20);
			}
			break;

		case PAUSE_STAGE:
			if (newStage)
				break;

			// The menu is created from one array which contain all the menu's
			// button names
			String menu[] = new String[] { "Resume", "Reset", "Exit" };

			DrawMenu(g, menu, gameMode, 60, 80);
			break;

		case LOAD_SAVE_STAGE:
			if (newStage)
				return;

			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.setColor(0x0);
			// fill the whole screen with black color
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

			if (!toggle)
				DrawMessage(g, "No Data.", 104);
			else
				DrawMessage(g, "Loading.", 104);
			break;

		case HELP_STAGE:
			if (newStage)
				return;

			temp01 = 10; // y position of the current line
			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.setColor(0x0);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.setColor(0xffffff);

			g.drawString("1. Choose Start Game to start", 5, temp01, 20);
			g.drawString("   game or choose Load Game", 5, temp01 += 13, 20);
			g.drawString("   to load saved game", 5, temp01 += 13, 20);

			g.drawString("2. Once the game started you", 5, temp01 += 13, 20);
			g.drawString("   can press Up, Down, Left,", 5, temp01 += 13, 20);
			g.drawString("   and Right to move your", 5, temp01 += 13, 20);
			g.drawString("   space ship.", 5, temp01 += 13, 20);

			g.drawString("3. There are 6 items to upgrade", 5, temp01 += 13, 20);
			g.drawString("   your space ship which are:",5, temp01 += 13, 20);
			g.drawString("   Wide Beam, Laser, Missile,", 5, temp01 += 13, 20);
			g.drawString("   Speed Up, Shield, Life Up.", 5, temp01 += 13, 20);

			g.drawString("4. Once you completed the", 5, temp01 += 13, 20);
			g.drawString("   mission you can choose to", 5, temp01 += 13, 20);
			g.drawString("   save the game.", 5, temp01 += 13, 20);
			break;

		case HIGH_SCORE_STAGE:
			if (newStage)
				return;

			// fill the whole screen with black color
			g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.setColor(0x0);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

			// draw the top area
			temp = 32;
			temp1 = 10;
			g.setClip(temp, temp1, 112, 40);
			g.drawImage(subMenuImg, temp, temp1, 20);

			g.setClip(temp + 13, temp1 + 12, 56, 7);
			g.drawImage(subMenuImg, temp - 46, temp1 - 65, 20);

			temp1 += 40;
			g.setColor(0xff00);
			for (int i = 0; i < MAX_TOP_SCORE; i++) {
				g.setClip(temp, temp1, 112, 18);
				g.drawImage(subMenuImg, temp, temp1 - 40, 20);

				g.drawString((i + 1) + ".  " + topName[i], temp + 25,
						temp1 + 5, 20);
				g.drawString(String.valueOf(topScore[i]), temp + 75,
						temp1 + 5, 20);

				temp1 += 18;
			}

			g.setClip(temp, temp1, 112, 8);
			g.drawImage(subMenuImg, temp, temp1 - 60, 20);
			break;

		default:
			if (newStage)
				return;

			// fill the whole screen with light blue color
			g.setColor(0xa6caf0);
			g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
			g.drawImage(logoImg, (SCREEN_WIDTH - logoImg.getWidth())
					/ 2, (SCREEN_HEIGHT - logoImg.getHeight()) / 2, 20);
			break;
		}
	}

	/**
	 * This function will draw the object to the screen
	 * 
	 * @param g
	 *            - Graphics class
	 * @param objId
	 *            - The ID of the object
	 * @param locX
	 *            - The X Position of this object at the Screen
	 * @param locY
	 *            - The Y Position of this object at the Screen
	 * @param width
	 *            - The object's width
	 * @param height
	 *            - The object's height
	 */
	public void DrawItem(Graphics g, int objId, int locX, int locY, int width,
			int height) {

		g.setClip(locX, locY, width, height);

		switch (objId) {
		case ROCK_ID:
			// Items are cut from sprite sheets by clipping to the item's box and moving the sheet
			// left by the frame offset.
			g.drawImage(Stage.stageImg, locX - 62, locY - 37, 20);
			break;

		// guns
		case RING_ID:
			g.drawImage(menuItemImg, locX, locY, 20);
			break;
		case LASER_ID:
			g.drawImage(menuItemImg, locX - 12, locY, 20);
			break;
		case CANNON_ID:
			g.drawImage(menuItemImg, locX - 24, locY, 20);
			break;
		case SHIELD_UP_ID:
			g.drawImage(menuItemImg, locX - 36, locY, 20);
			break;
		case SPEED_UP_ID:
			g.drawImage(menuItemImg, locX - 53, locY, 20);
			break;
		case LIFE_UP_ID:
			g.drawImage(menuItemImg, locX - 70, locY, 20);
			break;
		}
	}

	public void DrawMessage(Graphics g, String msg, int y) {
		int textWidth = Font.getDefaultFont().stringWidth(msg);
		// Centres a box 14 px wider than the text. For example, text 60 px wide gives a box 74 px
		// wide at x (176 - 60) / 2 - 7 = 51.
		DrawMessage(g, msg, ((SCREEN_WIDTH - textWidth) / 2) - 7, y, textWidth + 14, 255,
				128, 0xffffff);
	}

	/**
	 * This function is to draw the message's box
	 * 
	 * @param g
	 *            - Graphics class
	 * @param msg
	 *            - message
	 * @param x
	 *            - x position of the message's box
	 * @param y
	 *            - y position of the message's box
	 * @param width
	 *            - width of the message's box
	 * @param color1
	 *            - First box color border
	 * @param color2
	 *            - Second box color border
	 * @param color3
	 *            - text color
	 */
	public void DrawMessage(Graphics g, String msg, int x, int y,
			int width, int color1, int color2, int color3) {
		int textWidth = Font.getDefaultFont().stringWidth(msg);

		DrawMessageBox(g, x, y, width, 25, 21, 20, 3, color1, color2);

		g.setColor(color3);
		g.drawString(msg, x + ((width - textWidth) / 2), y + 8, 20);
	}

	/**
	 * This function is to draw the message's box
	 * 
	 * @param g
	 *            - Graphics class
	 * @param x
	 *            - x position of the message's box
	 * @param y
	 *            - y position of the message's box
	 * @param width
	 *            - width of the message's box
	 * @param height
	 *            - height of the message's box
	 * @param round1
	 *            - roundNess degree for the border
	 * @param round2
	 *            - roundNess degree for the inner box
	 * @param offset
	 *            - offset from inner box to the border
	 * @param color1
	 *            - First box color border
	 * @param color2
	 *            - Second box color border
	 */
	public void DrawMessageBox(Graphics g, int x, int y, int width,
			int height, int round1, int round2, int offset, int color1,
			int color2) {
		// draw the box that contain the message
		g.setColor(color1);
		g.fillRoundRect(x, y, width, height, round1, round1);

		// draw the box in side of the msg's box
		g.setColor(color2);
		// The inner box is inset by offset on every side, so it is 2 * offset smaller in each
		// dimension.
		g.fillRoundRect(x + offset, y + offset, width - offset - offset,
				height - offset - offset, round2, round2);
	}

	public void DrawYesNoBox(Graphics g, String msg, int y, int control) {
		int boxX = (SCREEN_WIDTH - subMenuImg.getWidth()) / 2;
		int boxY = y;

		g.setClip(boxX, boxY, 112, 68);
		g.drawImage(subMenuImg, boxX, boxY, 20);

		g.setClip(boxX + 32, boxY + 12, 20, 7);
		g.drawImage(subMenuImg, boxX + 32, boxY - 65, 20);

		boxY += 40;
		y = boxY - 1;
		g.setClip(boxX + 60, boxY, 15, 7);
		g.drawImage(subMenuImg, boxX + 36, boxY - 77, 20);

		boxY += 12;
		g.setClip(boxX + 60, boxY, 11, 7);
		g.drawImage(subMenuImg, boxX + 17, boxY - 77, 20);

		g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		// The cursor moves 12 px per option: control 0 is the first row and 1 is the second.
		g.drawImage(cursorImg, boxX + 35, y + (control * 12), 20);
	}

	/**
	 * This function is to draw a menu box
	 * 
	 * @param g
	 *            - Graphics class
	 * @param list
	 *            - The list of the menu name at String
	 * @param choiceAt
	 *            - The position of the cursor
	 * @param posY
	 *            - The Y value of the menu
	 * @param width
	 *            - The size of each box
	 */
	public void DrawMenu(Graphics g, String[] list, int choiceAt, int posY, int width) {
		int boxX = (SCREEN_WIDTH - subMenuImg.getWidth()) / 2;
		int boxY = posY;

		g.setClip(boxX, boxY, 112, 40);
		g.drawImage(subMenuImg, boxX, boxY, 20);

		g.setClip(boxX + 28, boxY + 12, 26, 7);
		g.drawImage(subMenuImg, boxX + 28, boxY - 57, 20);

		boxY += 40;
		posY = boxY + 2;
		g.setClip(boxX, boxY, 112, 18);
		g.drawImage(subMenuImg, boxX, boxY - 40, 20);

		boxY += 18;
		g.setClip(boxX, boxY, 112, 18);
		g.drawImage(subMenuImg, boxX, boxY - 40, 20);

		boxY += 18;
		g.setClip(boxX, boxY, 112, 8);
		g.drawImage(subMenuImg, boxX, boxY - 60, 20);

		// fill the text to those boxes
		boxY = posY;
		g.setClip(boxX + 60, boxY, 34, 7);
		g.drawImage(subMenuImg, boxX + 30, boxY - 69, 20);

		boxY += 12;
		g.setClip(boxX + 60, boxY, 30, 7);
		g.drawImage(subMenuImg, boxX - 8, boxY - 69, 20);

		boxY += 12;
		g.setClip(boxX + 60, boxY, 16, 7);
		g.drawImage(subMenuImg, boxX - 42, boxY - 69, 20);

		g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		// The cursor moves 12 px down per choiceAt, so it lines up with the three labels drawn 12
		// px apart.
		g.drawImage(cursorImg, boxX + 35, posY + (choiceAt * 12) - 1, 20);
	}

	public void SaveGameData() {
		// Save layout, one int per slot: stage, life, energy, shield, speed, gun ID, gun level,
		// score. LoadGameData reads the same order.
		int[] data = new int[8];
		data[0] = stage.GetStage();
		data[1] = player.GetLife();
		data[2] = player.GetEnergy();
		data[3] = player.GetShieldPower();
		data[4] = player.GetSpeed();
		data[5] = player.GetGunId();
		data[6] = player.GetGunLevel();
		data[7] = player.GetScore();

		Storage storage = new Storage();
		storage.SaveInt("ExodusGameData", data, 1);
	}

	public boolean LoadGameData() {
		Storage storage = new Storage();
		int numData = storage.GetNumRecord("ExodusGameData");
		// No record means nothing is loaded and the caller shows "No Data.".
		if (numData <= 0)
			return false;

		int[] data = storage.LoadInt("ExodusGameData", 8, 1);

		stage.SetStage(data[0]);
		player.SetLife(data[1]);
		player.SetEnergy(data[2]);
		player.SetShieldPower(data[3]);
		player.SetSpeed(data[4]);
		player.SetGunId(data[5], data[6]);
		player.SetScore(data[7]);

		return true;
	}

	public void LoadTopScore() {
		Storage storage = new Storage();
		// initial the top name and top score
		for (int i = 0; i < MAX_TOP_SCORE; i++) {
			try {
				topName[i] = storage.GetStringData("Exodus_Name", i + 1)
						.trim();
			} catch (Exception e) {
				// A name that cannot be read gets a default name and score.
				topName[i] = "GSI" + i;
				topScore[i] = 1000 + ((MAX_TOP_SCORE - 1 - i) * 100);
			}
		}

		try {
			// If reading the scores fails, every name and score falls back to the defaults,
			// including names that were read successfully.
			topScore = storage.LoadInt("Exodus_Score", topScore.length, 1);
		} catch (Exception e) {
			for (int i = 0; i < MAX_TOP_SCORE; i++) {
				topName[i] = "GSI" + i;
				topScore[i] = 1000 + ((MAX_TOP_SCORE - 1 - i) * 100);
			}
		}
	}

	public void SaveTopScore(String name, int score) {
		Storage storage = new Storage();
		// Reloads first so the new score is merged into the stored table rather than the one in
		// memory.
		LoadTopScore();

		boolean exit = false;

		for (int i = 0; i < MAX_TOP_SCORE; i++) {
			// The table runs from the highest score down. Strict > means a tie does not push out an
			// existing entry. Lower entries shift down one place and the last one drops off; for
			// example, 1250 against 1700 down to 1000 goes in at the first smaller score, 1200.
			if (score > topScore[i]) {
				for (int j = MAX_TOP_SCORE - 1; j > i; j--) {
					topName[j] = topName[j - 1];
					topScore[j] = topScore[j - 1];
				}

				topName[i] = name;
				topScore[i] = score;

				exit = true;
				break;
			} else if (exit)
				break;
		}

		// Both records are cleared and rewritten in full, so names and scores keep the same index
		// order.
		storage.DeleteData("Exodus_Name");
		storage.DeleteData("Exodus_Score");

		for (int i = 0; i < MAX_TOP_SCORE; i++)
			storage.SaveString("Exodus_Name", topName[i].trim(), i + 1);

		storage.SaveInt("Exodus_Score", topScore, 1);
	}
}
