package Exodus;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class for every enemy and boss type. Initial() sets per-type stats, Run() steps the
 * movement script once per tick, and Draw() picks sprite frames from two shared sheets.
 */
public class Enemy extends FightingObject {
	
	// 載入圖片
	static Image img = null;
	static Image bossImg = null;
	// 繪圖位置補償
	protected int drawOffsetX = 0;
	protected int drawOffsetY = 0;
	// 敵機圖片設定初始值 (Default)
	protected int numAni = 1;
	protected int delayAniChange = 0;
	// 目前動畫 ID
	protected int curAniId = 0;
	// 劇本號碼
	protected int scriptNum = 0;
	// 劇本長度
	protected int scriptLength = 0;
	// 劇本行進時間
	protected int runtime = 0;
	// 加速度
	protected int accelerate = 0;
	// 得分
	protected int score = 0;
	// 開關
	protected boolean toggle = false;
	// 是否可見
	protected boolean visible = true;

	// 建構子
	public Enemy(int type, int hitPow, int speedX, int speedY, int locX, int locY, int width, int height) {
		// The order below matters. Reset() goes through Dead(), which sets visible to false.
		// Initial() then sets it back to true and fills in the per-type values.
		super(type, hitPow, speedX, speedY, locX, locY, width, height);
		// 載入圖片資源
		if (img == null) {
			// The sheets are static and shared by every instance, so they load only once, on the
			// first construction. If loading throws, both stay null (or bossImg alone may stay
			// null), and the next constructor tries again.
			try {
				img = Image.createImage("/Exodus/Images/Stage/enemy.png");
				bossImg = Image.createImage("/Exodus/Images/Stage/boss-S1.png");
			} catch (Exception e) {

			}
		}
		// 起始屬性重置
		Reset();
		// 敵機初始化 (every type sets its own gun and bullets here)
		Initial(type, locX, locY);
		// 是否顯示(敵機出現與否)
		visible = true;
	}

	// 死亡設定
	public void Dead() {
		// 呼叫父類別的 Reset()
		super.Reset();
		// 設定投射物(子彈種類)
		gunId = 10;
		// 圖片繪製參數重置
		delayAniChange = 0;
		// curExpAniId is cleared as well, so the next explosion starts from its first frame.
		curAniId = 0;
		curExpAniId = 0;
		scriptNum = 0;
		scriptLength = 0;
		runtime = 0;
		accelerate = 0;
		toggle = false;
		// 敵機是否繪製與否
		visible = false;
	}

	// 重新設定
	public void Reset() {
		// 死亡設定
		Dead();
		// 子彈狀態設為可發射
		if (bullet != null) {
			// This is skipped while the bullet array has not been created yet. Otherwise every
			// bullet slot is marked free to fire again.
			for (int i = 0; i < bullet.length; i++) {
				canShoot[i] = true;
			}
		}		
	}

	// 敵機初始化
	public void Initial(int type, int locX, int locY) {
		// 圖片繪製參數設定
		delayAniChange = 3;
		// 顯示敵機
		visible = true;
		// 根據敵機種類設定
		switch (type) {
		        // 扇形飛敵
				case 14:
					// drawOffsetX/Y give the top-left corner of this type's frames within the
					// sprite sheet. Draw() subtracts them so the wanted frame lands inside the
					// clip.
					drawOffsetX = 9;
					drawOffsetY = 0;
					// 呼叫父類別的 Initial()
					super.Initial(type, 1, 3, 3, locX, locY, 12, 11);
					// 關鍵圖格數目
					numAni = 1;
					// 初始化能量
					energy = 1;
					// 射擊設定
					bDelayShoot = 100;
					// 得分
					score = 5;
					// 劇本長度
					scriptLength = 15;
					// 投射物(子彈種類)
					gunId = 10;
					// 改變投射物(子彈)初始化設定
					InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
					break;
					
				// 追蹤飛敵
			    case 15:
			    	// 關鍵圖格數目
					numAni = 1;
			    	// 初始化能量
					energy = 1;
					// 圖片繪製參數設定
					drawOffsetX = 22;
				    drawOffsetY = 0;
				    // 呼叫父類別的 Initial()
					super.Initial(type, 1, 4, 4, locX, locY, 19, 15);
					// 射擊設定
					bDelayShoot = 90;
					// 得分
					score = 6;
					// 劇本長度
					scriptLength = 25;
					// 投射物(子彈種類)
					gunId = 10;
					// 改變投射物(子彈)初始化設定
					InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
					break;
					
			    // 返回飛敵
			    case 16:
			    	// 圖片繪製參數設定
			    	drawOffsetX = 41;
					drawOffsetY = 0;
					// 呼叫父類別的 Initial()
					super.Initial(type, 1, 4, 2, locX, locY, 8, 15);
					// 關鍵圖格數目
					numAni = 1;
			    	// 初始化能量
					energy = 1;
					// 射擊設定
					bDelayShoot = 80;
					// 得分
					score = 7;
					// 劇本長度
					scriptLength = 25;
					// 投射物(子彈種類)
					gunId = 10;
					// 改變投射物(子彈)初始化設定
					InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
					break;
					
			    // 砲彈飛敵
			    case 17:
			    	// 圖片繪製參數設定
			    	drawOffsetX = 39;
					drawOffsetY = 71;
					// 呼叫父類別的 Initial()
					super.Initial(type, 3, 3, 4, locX, locY, 31, 15);
					// 關鍵圖格數目
					numAni = 2;
					// 初始化能量
					energy = 1;
					// 射擊設定
					bDelayShoot = 60;
					// 得分
					score = 7;
					// 劇本長度
					scriptLength = 6;
					// 投射物(子彈種類)
					gunId = 10;
					// 改變投射物(子彈)初始化設定
					InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
					break;
					
			   // 魚雷飛敵 (直線)
			   case 18:
				    // 圖片繪製參數設定
				    drawOffsetX = 0;
					drawOffsetY = 15;
					// 呼叫父類別的 Initial()
					super.Initial(type, 3, 1, 4, locX, locY, 32, 16);
					// 關鍵圖格數目
					numAni = 2;
					// 初始化能量
					energy = 3;
					// 射擊設定
					bDelayShoot = 45;
					// 得分
					score = 10;
					// 加速度
					accelerate = 0;
					// 劇本長度
					scriptLength = 4;
					// 投射物(子彈種類)
					gunId = 10;
					// 改變投射物(子彈)初始化設定
					InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
					break;
					
			  // 魚雷飛敵 (斜線)
			  case 19:
				   // 圖片繪製參數設定
				   drawOffsetX = 0;
				   drawOffsetY = 31;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 4, 4, locX, locY, 20, 20);
				   // 關鍵圖格數目
				   numAni = 2;
				   // 初始化能量
				   energy = 3;
				   // 射擊設定
				   bDelayShoot = 45;
				   // 得分
				   score = 10;
				   // 加速度
				   accelerate = 0;
				   // 劇本長度
				   scriptLength = 4;
				   // 開關
				   if (GetLocationY() > 89) {
					   // 89 acts as the height threshold here. Starting below it (larger Y) sets
					   // toggle, so the first diagonal run in Run() goes upward.
					   toggle = true;
				   } else {
					   toggle = false;
				   }
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
				   
			  // S型飛敵
			  case 20:
				   // 圖片繪製參數設定
				   drawOffsetX = 0;
				   drawOffsetY = 51;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 3, GetLocationY()>89?3:-3, locX, locY, 16, 15);
				   // 關鍵圖格數目
				   numAni = 2;
				   // 初始化能量
				   energy = 6;
				   // 射擊設定
				   bDelayShoot = 20;
				   // 得分
				   score = 12;
				   // 劇本長度
				   scriptLength = 5;
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 2, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
				   
			  // S型飛敵
			  case 21:
				   // 圖片繪製參數設定
				   drawOffsetX = 46;
				   drawOffsetY = 51;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 5, 5, locX, locY, 19, 18);
				   // 關鍵圖格數目
				   numAni = 2;
				   // 初始化能量
				   energy = 6;
				   // 射擊設定
				   bDelayShoot = 40;
				   // 得分
				   score = 15;
				   // 劇本長度
				   scriptLength = 25;
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
				   
			  // 掃射飛敵
			  case 22:
				   // 圖片繪製參數設定
				   drawOffsetX = 0;
				   drawOffsetY = 71;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 3, 2, locX, locY, 13, 16);
				   // 關鍵圖格數目
				   numAni = 2;
				   // 初始化能量
				   energy = 6;
				   // 射擊設定
				   bDelayShoot = 35;
				   // 得分
				   score = 20;
				   // 劇本長度
				   scriptLength = 5;
				   // 投射物(子彈種類)
				   gunId = 11;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 2, 1, 4, 4, curLoc.GetX(), curLoc.GetY(), 7, 7);
				   break;
				   
			  // 敵機王(S-1)
			  case 23:
				   // 圖片繪製參數設定
				   drawOffsetX = 0;
				   drawOffsetY = 0;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 2, 6, locX, locY, 34, 66);
				   // 關鍵圖格數目
				   numAni = 2;
				   // 初始化能量
				   energy = 250;
				   // 射擊設定
				   bDelayShoot = 30;
				   // 得分
				   score = 500;
				   // 加速度
				   accelerate = 0;
				   // 劇本號碼
				   scriptNum = 2;
				   // 劇本長度
				   scriptLength = 25;
				   // 劇本行進時間
				   runtime = 0;
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 7, 1, 5, 5, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
				   
              // 蛋型地形地敵 (B)
			  case 24:
				   // 圖片繪製參數設定
				   drawOffsetX = 147;
				   drawOffsetY = 0;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 3, 3, locX, locY, 9, 14);
				   // 關鍵圖格數目
				   numAni = 1;
				   // 初始化能量
				   energy = 150;
				   // 射擊設定
				   bDelayShoot = 15;
				   // 得分
				   score = 300;
				   // 加速度
				   accelerate = 0;
				   // 劇本號碼
				   scriptNum = 0;
				   // 劇本長度
				   scriptLength = 20;
				   // 劇本行進時間
				   runtime = 0;
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 3, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
				   
			  // 空中砲台敵機 (B)
			  case 25:
				   // 圖片繪製參數設定
				   drawOffsetX = 144;
				   drawOffsetY = 0;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 3, 4, locX, locY, 28, 26);
				   // 關鍵圖格數目
				   numAni = 1;
				   // 初始化能量
				   energy = 400;
				   // 射擊設定
				   bDelayShoot = 30;
				   // 得分
				   score = 1000;
				   // 加速度
				   accelerate = 0;
				   // 劇本號碼
				   scriptNum = 1;
				   // 劇本長度
				   scriptLength = 18;
				   // 劇本行進時間
				   runtime = 0;
				   // 投射物(子彈種類)
				   gunId = 12;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 3, 2, 4, 4, curLoc.GetX(), curLoc.GetY(), 10, 9);
				   break;
			  
				   
			  // 飛龍敵機 (B)
			  case 26:
				   // 圖片繪製參數設定
				   drawOffsetX = 0;
				   drawOffsetY = 0;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 3, 0, locX, locY, 48, 97);
				   // 關鍵圖格數目
				   numAni = 2;
				   // 初始化能量
				   energy = 9999;
				   // 射擊設定
				   bDelayShoot = 40;
				   // 得分
				   score = 300;
				   // 加速度
				   accelerate = 0;
				   // 劇本號碼
				   scriptNum = 1;
				   // 劇本長度
				   scriptLength = 18;
				   // 劇本行進時間
				   runtime = 0;
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 6, 1, 5, 5, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
				   
			  // 鋼鐵要塞敵機 (B)
			  case 27:
				   // 圖片繪製參數設定
				   drawOffsetX = 172;
				   drawOffsetY = 0;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 10, 12, locX, locY, 18, 94);
				   // 關鍵圖格數目
				   numAni = 1;
				   // 初始化能量
				   energy = 250;
				   // 射擊設定
				   bDelayShoot = 60;
				   // 得分
				   score = 300;
				   // 加速度
				   accelerate = 0;
				   // 劇本號碼
				   scriptNum = 1;
				   // 劇本長度
				   scriptLength = 20;
				   // 劇本行進時間
				   runtime = 0;
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
				   
			  // 蓋亞兵 (B)
			  case 28:
				   // 圖片繪製參數設定
				   drawOffsetX = 0;
				   drawOffsetY = 0;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 6, 3, locX, locY, 49, 79);
				   // 關鍵圖格數目
				   numAni = 2;
				   // 初始化能量
				   energy = 800;
				   // 射擊設定
				   bDelayShoot = 15;
				   // 得分
				   score = 2000;
				   // 加速度
				   accelerate = 0;
				   // 劇本號碼
				   scriptNum = 2;
				   // 劇本長度
				   scriptLength = 8;
				   // 劇本行進時間
				   runtime = 0;
				   // 投射物(子彈種類)
				   gunId = 12;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 7, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 10, 9);
				   break;
				   
			  // 核心萊因戰艦 (B)
			  case 29:
				   // 圖片繪製參數設定
				   drawOffsetX = 147;
				   drawOffsetY = 0;
				   // 呼叫父類別的 Initial()
				   super.Initial(type, 3, 3, 3, locX, locY, 62, 26);
				   // 關鍵圖格數目
				   numAni = 1;
				   // 初始化能量
				   energy = 200;
				   // 射擊設定
				   bDelayShoot = 30;
				   // 得分
				   score = 500;
				   // 加速度
				   accelerate = 0;
				   // 劇本號碼
				   scriptNum = 0;
				   // 劇本長度
				   scriptLength = 35;
				   // 劇本行進時間
				   runtime = 0;
				   // 投射物(子彈種類)
				   gunId = 10;
				   // 改變投射物(子彈)初始化設定
				   InitialBullet(gunId, 2, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
				   break;
			  // 預設初始化設定
			  default:
				  // 圖片繪製參數設定
				  drawOffsetX = 0;
				  drawOffsetY = 0;
				  // 呼叫父類別的 Initial()
		          super.Initial(type, 1, 2, 2, locX, locY, 9, 12);
			      // 關鍵圖格數目
			      numAni = 1;
			      // 初始化能量
			      energy = 1;
			      // 射擊設定
			      bDelayShoot = 100;
			      // 得分
			      score = 4;
			      // 劇本長度
			      scriptLength = 15;
			      // 投射物(子彈種類)
			      gunId = 10;
			      // 改變投射物(子彈)初始化設定
			      InitialBullet(gunId, 1, 1, 3, 3, curLoc.GetX(), curLoc.GetY(), 3, 3);
			      break;
		}
	}

	// 判斷敵機死亡 (父類別 && 敵機可見否)
	public boolean IsDead() {
		// Both must hold. The base state has to be dead, and Dead() must have cleared visible,
		// which happens only after the explosion animation finishes in Draw().
		return (super.IsDead() && !visible);
	}

	// 是否所有的子彈都已消失
	public boolean IsAllBulletsDestroyed() {
		// This returns false while any slot is still in flight. The caller can use it to keep a
		// dead enemy around until its bullets have gone.
		for (int i = 0; i < bullet.length; i++) {
			if (canShoot[i] == false) {
				return false;
			}
		}
		return true;
	}

	// 敵機行進路線(劇本)
	public void Run(int pLocX, int pLocY) {
		// 呼叫父類別的 Run()
		super.Run();
		// 爆炸動畫未結束時，不執行行進路線(劇本)
		if (super.IsDead()) {
			// Movement and the off-screen check stop during the explosion. The shooting countdown
			// below also stops.
			return;
		}
		// 根據敵機種類設定行進路線(劇本)
		switch (type) {
		 // B-B 型飛敵
		 case 14:
		 // Types 14 and 22 share this script. A phase moves for scriptLength ticks, and the
		 // following tick only switches phase without moving. With scriptLength 15, there are 15
		 // moves and the switch comes on tick 16.
		 case 22:
			 // 行進時間未到，按照行進線路(劇本)移動
			 if (runtime++ < scriptLength) {
				 // 劇本號碼設定
				 switch (scriptNum) {
				      case 1:
					       // 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標 ----壓扁X軸去追玩家
					       if (pLocY > GetLocationY()) {
						       // 機體向下移動
						       Move(-GetSpeedX(), GetSpeedY());
					       } else if (pLocY < GetLocationY()) {
						       // 機體向上移動
						       Move(-GetSpeedX(), -GetSpeedY());
					       } else {
						       // 機體向後移動
						       Move(-GetSpeedX(), 0);
					       }
					       // This is phase 1. The enemy keeps drifting back and steps one speedY
					       // toward the player's row, and it moves straight when the rows match.
					       break;
				      default:
					       // 機體向後移動
					       Move(-GetSpeedX(), 0);
					       break;
				 }
			 } else {
				 // 劇本行進時間歸零
				 runtime = 0;
				 // 劇本號碼累加
				 scriptNum++;
				 // 劇本號碼未歸零時，機體回到起始位置 (重複循環)
				 if (scriptNum > 1) {
					 // 劇本號碼歸零
					 scriptNum = 0;
					 // 劇本長度
					 scriptLength = 10;
				 } else {
					 // 劇本長度
					 scriptLength = 20;
				 }
			 }
			 // The phase lengths cycle 20 for phase 1, then 10 for phase 0, after the first phase
			 // 0, which uses the length set in Initial().
			 break;
			 
		 // A-B 型飛敵
		 case 15:
			 // 行進時間未到，按照行進線路(劇本)移動
			 if (runtime++ < scriptLength) {
				 // 劇本號碼設定
				 switch (scriptNum) {
				      case 1:
					       // 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標 ----壓扁X軸去追玩家
					       if (pLocY > GetLocationY()) {
						       // 機體向前、下移動
						       Move(GetSpeedX(), GetSpeedY());
					       } else if (pLocY < GetLocationY()) {
						       // 機體向前、上移動
						       Move(GetSpeedX(), -GetSpeedY());
					       } else {
						       // 機體往後移動
						       Move(-GetSpeedX(), 0);
					       }
					       break;
				      default:
					       // 機體向後移動
					       Move(-GetSpeedX(), 0);
					       break;
				 }
			 } else {
				 // 劇本行進時間歸零
				 runtime = 0;
				 // 劇本號碼累加
				 scriptNum++;
				 // 劇本號碼未歸零時，機體回到起始位置 (重複循環)
				 if (scriptNum > 1) {
					 // 劇本號碼歸零
					 scriptNum = 0;
					 // 劇本長度
					 scriptLength = 30;
				 } else {
					 // 劇本長度
					 scriptLength = 20;
				 }
			 }
			 break;
			 
		 // A-B 型飛敵
		 case 16:
			 // 行進時間未到，按照行進線路(劇本)移動
			 if (runtime++ < scriptLength) {
				 // 劇本號碼設定
				 switch (scriptNum) {
				     // Phase 1 advances while closing vertically on the player. The default phase
				     // retreats while moving vertically away from the player's row.
				     case 1:
						 // 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標
						 if (pLocY > GetLocationY()) {
							 // 機體向前、下移動
							 Move(GetSpeedX(), GetSpeedY());
						 } else if (pLocY < GetLocationY()) {
							 // 機體向前、上移動
							 Move(GetSpeedX(), -GetSpeedY());
						 } else {
							 // 機體往前移動
							 Move(GetSpeedX(), 0);
						 }
					     break;
				     default:
						 // 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標
						 if (pLocY > GetLocationY()) {
							 // 機體向後、上移動
							 Move(-GetSpeedX(), -GetSpeedY());
						 } else if (pLocY < GetLocationY()) {
							 // 機體向後、下移動
							 Move(-GetSpeedX(), GetSpeedY());
						 } else {
							 // 機體往後移動
							 Move(-GetSpeedX(), 0);
						 }
					     break;
				}
			 } else {
				 // 劇本行進時間歸零
				 runtime = 0;
				 // 劇本號碼累加
				 scriptNum++;
				 // 劇本號碼未歸零時，機體回到起始位置 (重複循環)
				 if (scriptNum > 1) {
					 // 劇本號碼歸零
					 scriptNum = 0;
					 // 劇本長度
					 scriptLength = 20;
				 } else {
					 // 劇本長度
					 scriptLength = 10;
				 }
			 }
			 break;
			 
		 // 砲彈飛敵
		 case 17:
			 // 行進時間未到，按照行進線路(劇本)移動
			 if (runtime++ < scriptLength) {
				 // 劇本號碼設定
				 switch (scriptNum) {
				     // The diagonal direction is chosen from the current height on every tick. It
				     // can therefore reverse as soon as the enemy crosses Y 89.
				     case 1:
						 // 依所在高度決定斜向
						 if (GetLocationY() > 89) {
							 // 機體向後、向下移動
							 Move(-GetSpeedX(), GetSpeedY());
						 } else {
							 // 機體向後、向上移動
							 Move(-GetSpeedX(), -GetSpeedY());
						 }
					     break;
				     default:
				    	 // 依所在高度決定斜向
				    	 if (GetLocationY() > 89) {
							 // 機體向後、向上移動
							 Move(-GetSpeedX(), -GetSpeedY());
						 } else {
							 // 機體向後、向下移动
							 Move(-GetSpeedX(), GetSpeedY());
						 }
					     break;
				}
			 } else {
				// 劇本行進時間歸零
				 runtime = 0;
				 // 劇本號碼累加
				 scriptNum++;
				 // 劇本號碼未歸零時，機體回到起始位置 (重複循環)
				 if (scriptNum > 1) {
					 // 劇本號碼歸零
					 scriptNum = 0;
				 }
				 // 劇本長度
				 scriptLength = 6;
			 }
			 break;
			 
		 // 魚雷飛敵 (直線)
		 case 18:
			 // 行進時間未到，按照行進線路(劇本)移動
			 if (runtime++ < scriptLength) {
				 // 劇本號碼設定
				 switch (scriptNum) {
				   // Phase 1 moves diagonally away from the threshold row. It also lowers
				   // accelerate by 2 per tick, but this phase never reads it.
				   case 1:
						    // 依所在高度決定斜向
						    if (GetLocationY() > 89) {
								 // 機體向後、向上移動
								Move(-GetSpeedX(), -GetSpeedY());
							} else {
								// 機體向後、向下移動
								Move(-GetSpeedX(), GetSpeedY());
						    }
							accelerate -= 2;
						    break;
				   default: 
					         // 機體加速向後移動        
					         accelerate++;
					         // The horizontal step grows by 1 every tick, so dx is -(speedX +
					         // accelerate). With speedX 1, the steps are -2, -3, -4, -5 over a
					         // 4-tick phase.
					         Move(-GetSpeedX() - accelerate, 0);
				             break;	 
				}
				
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// 劇本號碼累加
				scriptNum++;
				// 劇本號碼未歸零時，機體回到起始位置 (重複循環)
				if (scriptNum > 1) {
					// 劇本號碼歸零
					scriptNum = 0;					
					// 劇本長度
					scriptLength = 4;
				}else {
					// 劇本長度
					scriptLength = 2;	
				}
				// accelerate is cleared at every phase change, so each phase begins at base speed.
				accelerate = 0;
			}
			 break;
			 
		// 魚雷飛敵 (斜線)
		case 19:
			// 行進時間未到，按照行進線路(劇本)移動
			if (runtime++ < scriptLength) {
				// 劇本號碼設定
				switch (scriptNum) {
				     case 1:
				    	 // Phase 1 is a pause: nothing moves for its 3 ticks.
				    	 accelerate -= 2;
					     break;
				     default:
						 accelerate++;
						 // The vertical speed also grows by 1 per tick. The toggle flips after
						 // each pause, so consecutive runs alternate between up and down.
						 if (toggle) {
							 // 機體往前、斜上移動
							 Move(-GetSpeedX(), -GetSpeedY() - accelerate);	 
						 }else {
							 // 機體往前、斜下移動
							 Move(-GetSpeedX(), GetSpeedY()+accelerate);
						}
					     break;
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// 劇本號碼累加
				scriptNum++;
				// 劇本號碼未歸零時，機體回到起始位置 (重複循環)
				if (scriptNum > 1) {
					// 劇本號碼歸零
					scriptNum = 0;
					// 劇本長度
					scriptLength = 4;
					
				}else{
						// 劇本長度
						scriptLength = 3;
						toggle = !toggle;
				}
			    accelerate = 0;
			}
			break;
			
		// S型飛敵
		case 20:
			// 行進時間未到，按照行進線路(劇本)移動
			if (runtime++ < scriptLength) {
				// accelerate is nudged so that the vertical step shrinks or grows depending on the
				// sign of speedY. Flipping toggle every 5 ticks produces the weave.
				if (toggle) {
					 // y軸向量
					 if (GetSpeedY()>0) {
						accelerate++; 
					 }else {
						accelerate--;
					}
					 // 機體往前、上移動
					 Move(-GetSpeedX(), -GetSpeedY() - accelerate);	 
				 }else {
					 // y軸向量
					 if (GetSpeedY()>0) {
						accelerate--; 
					 }else {
						accelerate++;
					}
					 // 機體往前、下移動
					 Move(-GetSpeedX(), GetSpeedY()+accelerate);
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// This is a single-phase loop. scriptNum is held at 0, and only toggle and
				// accelerate change between runs.
				toggle = !toggle;  
				// 劇本號碼歸零
				scriptNum = 0;
				// 劇本長度
			    scriptLength = 5;
			    accelerate = 0;
		   }
		   break;
		   
		// S型飛敵
		case 21:
			// 行進時間未到，按照行進線路(劇本)移動
			if (runtime++ < scriptLength) {                    
				// 劇本號碼設定
				switch (scriptNum) {
				    case 1:
				    	// 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標 ----壓扁X軸去追玩家
				    	if (pLocY > GetLocationY()) {
						    // 機體向前、下移動
						    Move(GetSpeedX(), GetSpeedY());
					    } else if (pLocY < GetLocationY()) {
						    // 機體向前、上移動
						    Move(GetSpeedX(), -GetSpeedY());
					    }else {
						    // 機體往後移動
						    Move(-GetSpeedX(), 0);
					    }
					    break;
				    default:
				    	// 機體向後移動
					    Move(-GetSpeedX(), 0);
				        break;
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// 劇本號碼累加
				scriptNum++;
				// 劇本號碼未歸零時，機體回到起始位置 (重複循環)
				if (scriptNum > 1) {
					// 劇本號碼歸零
					scriptNum = 0;
					// 劇本長度
					scriptLength = 30;
				} else {
					// 劇本長度
				    scriptLength = 20;
				}
			}
			break;
		
		// 敵機王(S-1)
		case 23:
			// 行進時間未到，按照行進線路(劇本)移動
			if (runtime++ < scriptLength) {
				// 劇本號碼設定
				switch (scriptNum) {
				    // Phase 1 moves diagonally, and its direction flips with toggle each cycle.
				    // Phase 0 moves vertically, with its direction set by the same toggle.
				    case 1:
				    	 if (toggle) {
						      Move(GetSpeedX(), GetSpeedY());
					    } else {
						      Move(-GetSpeedX(), -GetSpeedY());
					    }
					    break;
				    // Phase 2 is only reached when scriptNum starts at 2 from Initial(). After the
				    // first wrap, the cycle is 0 (10 ticks) and 1 (8 ticks).
				    case 2:
				    	 Move(-GetSpeedX(), 0);
				         break;
				    default:
				    	 if (toggle) {
						      Move(0, -GetSpeedY());
					    } else {
						      Move(0, GetSpeedY());
					    }
					    break;
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// 劇本號碼累加
				scriptNum++;
				// toggle flips only when entering phase 1. Each diagonal sweep reverses the
				// previous one, and the vertical phase in between follows the same flip.
				if (scriptNum > 1) {
					scriptNum = 0;
					scriptLength = 10;
				} else {
					scriptLength = 8;
					toggle = !toggle;
				}
				accelerate = 0;
			}
			break;
		
		// 蛋型地形地敵 (B)
		case 24:
			// 核心萊因戰艦 (B)
		case 29:
			// 行進時間未到，按照行進線路(劇本)移動
			if (runtime++ < scriptLength) {
				// 劇本號碼設定
				switch (scriptNum) {
				     // This is a 6-phase script: back, track the row, forward, track the row,
				     // retreat while tracking, and return to height 89.
				     case 0:
				    	 // 機體往後移動
						 Move(-GetSpeedX(), 0);
					     break;
				     case 1:
				     case 3:
				    	 // 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標 ----壓扁X軸去追玩家
						 if (pLocY > GetLocationY()) {
							 // 機體往下移動
							 Move(0, GetSpeedY());
						 } else if (pLocY < GetLocationY()) {
							 // 機體往上移動
							 Move(0, -GetSpeedY());
						 }
					     break;
				     case 2:
				    	 // 機體往前移動
						 Move(GetSpeedX(), 0);
					     break;
				     case 4:
				    	 // 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標
						 if (pLocY > GetLocationY()) {
							 // 機體往後、下移動
							 Move(-GetSpeedX(), GetSpeedY());
						 } else if (pLocY < GetLocationY()) {
							 // 機體往後、上移動
							 Move(-GetSpeedX(), -GetSpeedY());
						 } else {
							 // 機體往後移動
							 Move(-GetSpeedX(), 0);
						 }
					     break;
				     case 5:
				    	// 朝畫面中央高度移動
				    	 if (GetLocationY() > 89) {
							 // 機體往前、上移動
							 Move(GetSpeedX(), -GetSpeedY());
						 } else if (GetLocationY() < 89) {
							 // 機體往前、下移動
							 Move(GetSpeedX(), GetSpeedY());
						 } else {
							 // 機體往前移動
							 Move(GetSpeedX(), 0);
						 }
					     break;
				     default:break;
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// 劇本號碼累加
				scriptNum++;
				// After phase 5, it wraps to phase 0 with 7 ticks. Phase 2 also gets 7 ticks, and
				// every other phase gets 25.
				if (scriptNum > 5) {
					scriptNum = 0;
					scriptLength = 7;
				} else if (scriptNum == 2) {
					scriptLength = 7;
				} else {
					scriptLength = 25;
				}
			}
			break;
			
		// 空中砲台敵機 (B)
		case 25:
			// 行進時間未到，按照行進線路(劇本)移動
			if (runtime++ < scriptLength) {
				// scriptNum starts at 1, so the first 18 ticks move back. The phase change then
				// sets it to 0, and it stays 0 from then on.
				if (scriptNum > 0) {
					// 機體往後移動
					Move(-GetSpeedX(), 0);
				} else {
					// 在最佳攻擊處停等
					if (pLocY > 128 && pLocY < 158) {
						// 最佳攻擊位置
						int centerY = GetLocationY() + GetHeight() / 2;
						// 目標(玩家)的 Y 軸座標  >  機體本身的 Y 軸座標
						if (pLocY > centerY) {
							// 機體往下移動
							Move(0, GetSpeedY());
						} else if (pLocY < centerY) {
							// 機體往上移動
							Move(0, -GetSpeedY());
						} else {
							// 機體朝玩家移動
							Move(0, pLocY - centerY);
						}
					}
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// Both branches set 100 ticks. The only difference is whether scriptNum is
				// cleared.
				if (scriptNum > 0) {
					scriptNum = 0;
					scriptLength = 100;
				} else {
					scriptLength = 100;
				}
			}
			break;
		
	   // 飛龍敵機 (B)
	   case 26:
			if (runtime++ < scriptLength) {
				// The enemy moves back for the first 18 ticks and is stationary after that.
				if (scriptNum > 0) { 
					// 機體往後移動
					Move(-GetSpeedX(), 0);
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				if (scriptNum > 0) {
					scriptNum = 0;
					scriptLength = 100;
				} else {
					scriptLength = 100;
				}
			}
			break;
			
      // 鋼鐵要塞敵機 (B)
	  case 27:
			if (runtime++ < scriptLength) {
				if (scriptNum == 1) {
					// 穩定X軸
					pLocX -= 2;
					// 目標(玩家)的 X 軸座標  -  機體本身的 X 軸座標
					if ((pLocX - GetLocationX()) > 4) {
						// 機體往前移動
						Move(GetSpeedX(), 0);
					} else if ((GetLocationX() - pLocX) > 4) {
						// 機體往後移動
						Move(-GetSpeedX(), 0);
					}
				} else if (scriptNum == 2) {
					Move(0, -GetSpeedY());
				} else if (scriptNum == 0) {
					// runtime has already been incremented here. Ticks 1 to 6 go up and later
					// ticks go down, over the 14-tick phase 0.
					Move(0, (runtime <= 6 ? -GetSpeedY() : GetSpeedY()));
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// The cycle runs phase 1 (80 ticks), phase 2 (2 ticks up), phase 3 (10 ticks, no
				// movement), then phase 0 (14 ticks).
				scriptNum++;
				// 劇本號碼歸零
				if (scriptNum > 3) {
					scriptNum = 0;
					scriptLength = 14;
				} else if (scriptNum == 2) {
					scriptLength = 2;
				} else if (scriptNum == 3) {
					scriptLength = 10;
				} else {
					scriptLength = 80;
				}
			}
			break;
			
	  // 蓋亞兵 (B)
	  case 28:
			// 行進時間未到，按照行進線路(劇本)移動
			if (runtime++ < scriptLength) {
				// 劇本號碼設定
				switch (scriptNum) {
				    case 1:
				    	if (toggle) {
						    // 機體前、下移動
						    Move(GetSpeedX(), GetSpeedY());
					    } else {
						    // 機體後、上移動
						    Move(-GetSpeedX(), -GetSpeedY());
					    }
					    break;
				    case 2:
				    	// 機體往後移動
				    	Move(-GetSpeedX(), 0);
					    break;
				    default:
					    if (toggle) {
						    // 機體往上移動
						    Move(0, -GetSpeedY());
					    } else {
						    // 機體往下移動
						    Move(0, GetSpeedY());
					    }
					    break;
				}
			} else {
				// 劇本行進時間歸零
				runtime = 0;
				// 劇本號碼累加
				scriptNum++;
				if (scriptNum > 1) {
					// 劇本號碼歸零
					scriptNum = 0;
					// 劇本長度
					scriptLength = 10;
				} else {
					// 劇本長度
					scriptLength = 8;
					toggle = !toggle;
				}
				accelerate = 0;
			}
			break;
			
    // 敵機預設行進路線(劇本)	   
	default:  
			// 行進時間未到，按照行進線路(劇本)移動
		    if (runtime++ < scriptLength) {
			     // 機體往後移動
			     Move(-GetSpeedX(), 0);
		    } else {
		    	// 劇本行進時間歸零
			    runtime = 0;
			    // 劇本號碼累加
			    scriptNum++;
			    // 劇本號碼未歸零時，機體回到起始位置 (重複循環)
			    if (scriptNum > 2) {
				     scriptNum = 0;
			    }
			    scriptLength = 15;
		    }
		    break;
		
	}
	// 以下敵機不需要
	switch (type) {
	case 23:
	case 24:
	case 25:
	case 26:
	case 27:
	case 28:
	case 29:
		break;
	// 敵機超出螢幕範圍後，銷毀
	default:
		// Non-boss enemies are removed once fully past the 176x208 area. The types listed above
		// never cull themselves this way.
		if (GetLocationX() + GetWidth() < 0 || GetLocationX() > GameManager.SCREEN_WIDTH) {
			Dead();
		} else if (GetLocationY() + GetHeight() < 0 || GetLocationY() > GameManager.SCREEN_HEIGHT) {
			Dead();
		}
		break;
	}
	// 射擊時間未到
	if (delayShoot > 0) {
		// 射擊時間累減
		delayShoot--;
	} else {
		// Fire() resets delayShoot to bDelayShoot, so shots come every bDelayShoot + 1 ticks.
		Fire(pLocX, pLocY);
	}
}

	//敵機開火
	public void Fire(int pLocX, int pLocY) {
		// This returns without firing once Dead() has hidden the enemy. An enemy that is still
		// exploding and visible can still fire.
		if (IsDead()) {
			return;
		}
		// 射擊延遲計時重置
		delayShoot = bDelayShoot;

		// 根據敵機種類設定子彈產生
		switch (type) {
			
			// 敵機王(S-1)
			case 23:
				// 產生直線彈
				FireBullet(gunId, pLocX, pLocY, bHitPower, bSpeed, curLoc.GetX() + 12, curLoc.GetY() + 13, bWidth, bHeight);
				//產生扇形彈
				FireSpreadBullet(gunId, 3, bHitPower, -bSpeed, curLoc.GetX() + 12, curLoc.GetY() + 13, bWidth, bHeight);
				FireSpreadBullet(gunId, 3, bHitPower, -bSpeed, curLoc.GetX() + 12, curLoc.GetY() + 51, bWidth, bHeight);
				break;
			// 空中砲台敵機 (B)
			case 25:
				FireBullet(gunId, pLocX, pLocY, bHitPower, bSpeed, curLoc.GetX() - 6, curLoc.GetY() + 8, bWidth, bHeight);
				break;
			// 飛龍敵機 (B)
			case 26:
				// Type 26 fires only on ticks when Draw() has left it on animation frame 1.
				if (curAniId == 1) {
					FireBullet(gunId, pLocX, pLocY, bHitPower, bSpeed, curLoc.GetX() + 12, curLoc.GetY() + 20, bWidth, bHeight);
					FireSpreadBullet(gunId, 5, bHitPower, -bSpeed, curLoc.GetX() + 12, curLoc.GetY() + 20, bWidth, bHeight);
				}
				break;
			// 蓋亞兵 (B)
			case 28:
				FireSpreadBullet(gunId, 3, bHitPower, -bSpeed, curLoc.GetX() + 20, curLoc.GetY() + 50, bWidth, bHeight);
				break;
			// 核心萊因戰艦 (B)
			case 29:
				FireBullet(gunId, pLocX, pLocY, bHitPower, bSpeed, curLoc.GetX() + 16, curLoc.GetY() + 12, bWidth, bHeight);
				break;
			// 預設子彈產生
			default:
				// The shot starts from the centre of the hitbox, for example the point (x + 15, y
				// + 7) for a 31x15 enemy.
				FireBullet(gunId, pLocX, pLocY, bHitPower, bSpeed, curLoc.GetX() + (curLoc.GetWidth() / 2),
						curLoc.GetY() + (curLoc.GetHeight() / 2), bWidth, bHeight);
				break;
				
		}
	}

	// 回傳得分
	public int GetScore() {
		return score;
	}

	// 繪圖函式
	public void Draw(Graphics g) {
		// 敵機繪圖 X 軸座標(畫面位置)
		int posX = curLoc.GetX();
		// 敵機繪圖 Y 軸座標(畫面位置)
		int posY = curLoc.GetY();
		// 敵機繪圖寬度
		int width = curLoc.GetWidth();
		// 敵機繪圖高度
		int height = curLoc.GetHeight();
		// 敵機圖片可否繪製
		if (visible) {
			// 依據敵機當前種類決定要下哪些繪圖指令
			switch (type) {
			// 敵機王(S-1)
     case 23:
				// 繪製圖片修正
     width += 15;
    // 敵機圖片繪製參數
     case 26:
     // Type 23 falls through to here with the draw width widened by 15. The widening is local, so
     // the hitbox is unchanged.
     case 28:
     // Frames advance only on draw calls. The countdown is 5 normally and 40 once destroyed, and
     // that longer delay times the explosion.
     if (--delayAniChange <= 0) {
		         // 圖片切換時間
			     if (IsDestroy()) {
					 delayAniChange = 40;
				 } else {
				     delayAniChange = 5;
				 }
				 // 幀數切換
				 if (++curAniId >= numAni) {
					 // 重置圖片顯示
					 curAniId = 0;
				 }
			 }
             // 設定繪製區大小
			 g.setClip(posX, posY, width, height);
			 // 敵機能量
			 if (reduceEnergy) {
				 // The damage flash uses the column just past the last animation frame, at numAni
				 // * width. Single-frame types skip the flash entirely.
				 if (numAni > 1) {
					 // 扣血動畫
				     g.drawImage(bossImg, (posX - drawOffsetX) - numAni * width,
							 posY - drawOffsetY, Graphics.LEFT | Graphics.TOP);
				 }
				 reduceEnergy = false;
			} else {
				// 敵機繪圖
				g.drawImage(bossImg, (posX - drawOffsetX) - curAniId * width,
						posY - drawOffsetY, Graphics.LEFT | Graphics.TOP);
			}
			// 決定是否繪製爆炸群
			if (IsDestroy()) {
				// 爆炸圖片寬度
				int expWidth = 38;
				// 爆炸圖片高度
				int expHeight = 32;
				// X軸繪圖座標
				int expPosX = posX;
				// Y軸繪圖座標
				int expPosY = posY;
				// Eight explosions are drawn each frame at random spots centred over the sprite.
				// Each one is offset by its index so the frames differ.
				for (int i = 0; i < 8; i++) {
				   // 爆炸圖片 X 軸座標
					expPosX = posX + GameManager.Random(width) - (expWidth / 2);
					// 爆炸圖片 Y 軸座標
					expPosY = posY + GameManager.Random(height) - (expHeight / 2);
					// 設定爆炸圖片繪圖區大小
				    g.setClip(expPosX, expPosY, expWidth, expHeight);
				    // 繪製爆炸圖片
				    g.drawImage(explodeImg, (expPosX - ((curExpAniId + i) % 3) * expWidth), expPosY, Graphics.LEFT | Graphics.TOP);
			    }
				// 爆炸圖片幀數切換
				if (++curExpAniId >= 3) {
					// 重置爆炸圖片顯示
					curExpAniId = 0;
				}
				// Dead() fires once the countdown falls into the 5 to 10 range. Until then,
				// SetDestroy(true) keeps the explosion running.
				if (delayAniChange <= 10 && delayAniChange >= 5) {
					SetDestroy(false);
					Dead();
				} else {
					SetDestroy(true);
				}
			}
			break;
			
		// 蛋型地形地敵 (B)
	case 24:
		// 空中砲台敵機 (B)
	case 25:
		// 鋼鐵要塞敵機 (B)
	case 27:
		// 核心萊因戰艦 (B)
	case 29:
		// 敵機圖片繪製參數
		if (--delayAniChange <= 0) {
			// 圖片切換時間
			if (IsDestroy()) {
				delayAniChange = 15;
			} else {
				delayAniChange = 5;
			}
			// 幀數切換
			if (++curAniId >= numAni) {
				// 重置圖片顯示
				curAniId = 0;
			}
		}
		// 繪圖工具設定繪圖區大小
		g.setClip(posX, posY, width, height);
		// 敵機能量
		if (reduceEnergy) {
			// Type 27's damage frame is the next column to the right. The other types here take it
			// from the row below the normal frames, offset by numAni * height.
			if (type == 27) {
				// 扣血動畫
				g.drawImage(bossImg, (posX - drawOffsetX) - numAni
						* width, posY - drawOffsetY,
						Graphics.LEFT | Graphics.TOP);
			} else {
				g.drawImage(bossImg, (posX - drawOffsetX), posY
						- drawOffsetY - numAni * height,
						Graphics.LEFT | Graphics.TOP);
			}
			reduceEnergy = false;
		} else {
			// 敵機繪圖
			g.drawImage(bossImg, (posX - drawOffsetX) - curAniId
					* width, posY - drawOffsetY,
					Graphics.LEFT | Graphics.TOP);
		}
		// 決定是否繪製爆炸群
		if (IsDestroy()) {
			// 爆炸圖片寬度
			int expWidth = 38;
			// 爆炸圖片高度
			int expHeight = 32;
			// X軸繪圖座標
			int expPosX = posX;
			// Y軸繪圖座標
			int expPosY = posY;
			// Only two explosions are drawn per frame for these types.
			for (int i = 0; i < 2; i++) {
				 // 爆炸圖片 X 軸繪圖座標
				 expPosX = posX + GameManager.Random(width)- (expWidth / 2);
				 // 爆炸圖片 Y 軸繪圖座標
				 expPosY = posY + GameManager.Random(height) - (expHeight / 2);
				 // 設定爆炸圖片繪圖區大小
				 g.setClip(expPosX, expPosY, expWidth, expHeight);
				 // 繪製爆炸圖片
				 g.drawImage(explodeImg, (expPosX - ((curExpAniId + i) % 3) * expWidth), expPosY, Graphics.LEFT	| Graphics.TOP);
			}
			// 爆炸圖片幀數切換
			if (++curExpAniId >= 3) {
			     // 重置爆炸圖片顯示
				 curExpAniId = 0;
			}
			// The countdown is reset to 15 when destroyed, and the explosion ends once it reaches
			// the 5 to 10 range.
			if (delayAniChange <= 10 && delayAniChange >= 5) {
				SetDestroy(false);
				Dead();
			} else {
				SetDestroy(true);
			}
		}
		break;
		
		// 預設圖片繪製參數設定
	default:
		// Regular enemies use the static img sheet and a fixed 3-tick frame delay. Frames stay
		// still when numAni is 1.
		if (!IsDestroy()) {
			// 動畫幀數大於 1 時，動畫更新
		   if (numAni > 1) {
			 if (--delayAniChange <= 0) {
				// 重設圖片切換時間
				 delayAniChange = 3;
				// 圖片切換
				 if (++curAniId >= numAni) {
					 // 重置圖片顯示
					 curAniId = 0;
				 }
			 }
		 }
	     // 設定繪圖區大小
		 g.setClip(posX, posY, width, height);
		 // 敵機能量
		 if (reduceEnergy) {
			// 動畫幀數大於 1 時，繪製扣血圖片
			if (numAni > 1) {
				// 扣血動畫
				g.drawImage(img, (posX - drawOffsetX) - numAni * width, posY - drawOffsetY, Graphics.LEFT | Graphics.TOP);
			}
			// 使敵機能量正常化 (false 無減需繪製)
			reduceEnergy = false;
		} else {
			// 敵機繪圖
			g.drawImage(img, (posX - drawOffsetX) - curAniId * width, posY - drawOffsetY, Graphics.LEFT | Graphics.TOP);
		}
	} else {
		// 爆炸中：先繪製受創圖片
	    g.setClip(posX, posY, width, height);
	    // While exploding, the damage frame is held underneath, or the only frame for single-frame
	    // types.
	    if (numAni > 1) {
			// This draws the damage column at numAni * width, the same column used for the hit
			// flash.
			g.drawImage(img, (posX - drawOffsetX) - numAni * width, posY - drawOffsetY, Graphics.LEFT | Graphics.TOP);
		} else {
			g.drawImage(img, posX - drawOffsetX, posY - drawOffsetY, Graphics.LEFT | Graphics.TOP);
		}
		// 爆炸圖片寬度
	    int expWidth = 38;
	    // 爆炸圖片高度
	    int expHeight = 32;
	    // 重繪圖片 X 軸座標
	    posX += (width - expWidth) / 2;
	    // 重繪圖片 Y 軸座標
	    posY += (height - expHeight) / 2;
	    // 設定繪圖區的大小
	    g.setClip(posX, posY, expWidth, expHeight);
	    // 繪製爆炸圖片
	    g.drawImage(explodeImg, posX - curExpAniId * expWidth,posY, Graphics.LEFT | Graphics.TOP);
	    // 爆炸圖片幀數切換
	    if (++curExpAniId >= 3) {
		      // 爆炸動畫結束，敵機死亡
			  Dead();
		}
	    }
           // The explosion lasts three draw calls, one per frame column, and then Dead() hides the
           // enemy.
           break;
		}
	}
	// Bullets are drawn even when the enemy is invisible, so shots already fired keep showing
	// after it dies.
	DrawBullet(g);
  }
}
