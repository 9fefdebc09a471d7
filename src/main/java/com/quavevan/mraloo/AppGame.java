/*
 * Runs one round of a shell game: three items (a diamond, a bomb and a knife) are shown, hidden
 * under a common image and shuffled by chained TranslateAnimations, after which the player taps
 * one of three pick views. Round state lives in the SharedPreferences file "detail" (Score,
 * HighestScore, Level, Ressession). onCreate reads it and each pick writes it, and a pick then
 * either restarts this activity for a new round or opens GameResult. Level shortens each shuffle
 * step, and the knife count kept in Ressession lets the player survive two knives before a third
 * counts as a loss.
 */
package com.quavevan.mraloo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

public class AppGame extends Activity {

	/**
	 * p1 to p3 are the tap targets shown after the shuffle; diamond, bomb and knife are the moving
	 * views, whose drawables onCreate may swap, so the view named diamond does not always show the
	 * diamond.
	 */
	ImageView p1,p2,p3,b1,stat1,stat2,stat3,diamond,bomb,knife;
	TextView myscore,tv;
	AssetFileDescriptor afd;
	/**
	 * Carried across restarts through the "Score" preference: a diamond adds 50, a surviving knife
	 * 10, and a loss stores 0.
	 */
	int score;
	SharedPreferences prefs;
	SharedPreferences.Editor  editor;
	/**
	 * Read once in onCreate; each loss path writes score to HighestScore only when it beats this
	 * snapshot.
	 */
	int highestscore;
	Random generator = new Random();
	/**
	 * Picks 1, 2 or 3, the item view that starts this round showing the diamond; the shuffle then
	 * moves it. The pick handlers depend on this value.
	 */
	int diamondStart =  generator.nextInt(3) + 1;
	boolean start = false;
    Animation anim,anim2,anim3;
    TranslateAnimation pos_1to2,pos_1to3,Lastpos2_to3,Lastfinalpos3_to1,SecondLastpos_1to3,pos_2to1,pos_3to1;
    TranslateAnimation Lastpos_3to2,Lastfinalpos_1to3,SecondLastpos3_to1,Secondpos_1to2,Secondpos_3to1,Secondpos_2to1;
    TranslateAnimation Secondpos_1to3,SecondLastfinalpos3_to1,SecondLastfinalpos_1to3;
    /**
     * Each shuffle step lasts def_time/level ms with integer division: level 1 gives 2000 ms,
     * level 3 gives 666 ms; level must stay at least 1 or the division throws.
     */
    int level, def_time =2000;
	/**
	 * Null until a sound is loaded; holds the background track or the knife sound and is released
	 * in onDestroy.
	 */
	private MediaPlayer player = null;

	Toast t;
	
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_game);
		
		
		 // Screen width in pixels drives every slide distance below.
		 int width = getWindowManager().getDefaultDisplay().getWidth();
	     t=Toast.makeText(getApplicationContext(),"Select a potato",Toast.LENGTH_SHORT);
	     
	     
		p1=(ImageView) findViewById(R.id.pick1);
		myscore = (TextView) findViewById(R.id.myscore);
        tv = (TextView) findViewById(R.id.level);
        p2=(ImageView) findViewById(R.id.pick2);
        p3=(ImageView) findViewById(R.id.pick3);
        b1=(ImageView) findViewById(R.id.button1);
        stat1=(ImageView) findViewById(R.id.stat1);
        stat2=(ImageView) findViewById(R.id.stat2);
        stat3=(ImageView) findViewById(R.id.stat3);
		
		prefs = getSharedPreferences("detail",MODE_PRIVATE);
        highestscore = prefs.getInt("HighestScore", 0);
        level =prefs.getInt("Level", 1);
		score=prefs.getInt("Score",0);
		myscore.setText("Score :"+score);
		
		tv.setText("Level : "+level);
		
		
		// Ressession counts knives picked since the last reset; a count of one or two fills in
		// that many stat markers.
		times_played=prefs.getInt("Ressession",0);
		if(times_played==1)
		{
			stat1.setImageResource(R.drawable.onedowon);
		}
		if(times_played==2)
		{
			stat1.setImageResource(R.drawable.onedowon);
			stat2.setImageResource(R.drawable.onedowon);
		}
		
		
		 diamond=(ImageView) findViewById(R.id.diamond);
		 bomb=(ImageView) findViewById(R.id.bomb);
		 knife=(ImageView) findViewById(R.id.knife);
		
		// Background music starts only while no knife has been picked; rounds restarted after a
		// knife stay silent.
		if(times_played==0)
		{
		try {
			
		    afd = this.getAssets().openFd("game.mp3");
            player = new MediaPlayer();
            // Offset and length are needed because openFd returns a descriptor into the packaged
            // file, not a standalone file.
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.prepare();
            player.start();
            
            
        } catch (IOException e) {
            e.printStackTrace();
        }
		}
		
		 
		
		// Swaps the drawables so the diamond image appears on view diamondStart; view 1 needs no
		// change.
		if(diamondStart==2)
		{
			diamond.setImageResource(R.drawable.bomb_show);
			bomb.setImageResource(R.drawable.dimond_show);
		  
		}
		if(diamondStart==3)
		{
			diamond.setImageResource(R.drawable.knife_show);
			knife.setImageResource(R.drawable.dimond_show);
		}
		
		// For a 720 px wide screen, factor is 60, so a one-slot move (width/2-factor) is 300 px
		// and a two-slot move (width-2*factor) is 600 px.
		int factor=width/12;
	
	    anim=AnimationUtils.loadAnimation(this, R.animator.aloo_1);
	    anim2=AnimationUtils.loadAnimation(this, R.animator.aloo2);
	    anim3=AnimationUtils.loadAnimation(this, R.animator.aloo3);
	    
	 
	    // X values are offsets from the view's layout position and setFillAfter holds the end
	    // offset; each later animation for a view starts where that view's previous one stopped,
	    // so no view jumps between steps.
	    pos_1to2=new TranslateAnimation(0.0f, width/2-factor,0.0f ,0.0f );	
	    pos_1to2.setDuration((def_time)/level);
	    
	    
	    pos_1to2.setFillAfter(true);
	    
	    pos_2to1=new TranslateAnimation(0.0f, (-width/2) +factor,0.0f ,0.0f );
	    pos_2to1.setDuration((def_time)/level);
	    pos_2to1.setFillAfter(true);
	    
	    
	    pos_3to1=new TranslateAnimation(0.0f, (-width)+factor*2,0.0f ,0.0f );
	    pos_3to1.setDuration((def_time)/level);
	    pos_3to1.setFillAfter(true);
	    
	    
	    pos_1to3=new TranslateAnimation((-width/2)+factor, width/2-factor,0.0f ,0.0f );
	    pos_1to3.setDuration((def_time)/level);
	    // Its end, during the second shuffle step, calls ok() to make the item views clickable.
	    pos_1to3.setAnimationListener(new MyAnimationListener());
	    pos_1to3.setFillAfter(true);
	    
	    
	    
	    
	    Lastpos2_to3=new TranslateAnimation(width/2-factor,(width-factor*2),0.0f ,0.0f );
	    Lastpos2_to3.setDuration((def_time)/level);
	    Lastpos2_to3.setFillAfter(true);
	    
	    
	    Lastpos_3to2=new TranslateAnimation(width/2-factor,0.0f,0.0f ,0.0f );
	    Lastpos_3to2.setDuration((def_time)/level);
	    Lastpos_3to2.setFillAfter(true);
	    
	    
	    Lastfinalpos3_to1=new TranslateAnimation(0.0f,width/2-factor*2,0.0f ,0.0f );
	    Lastfinalpos3_to1.setDuration((def_time)/level);
	    Lastfinalpos3_to1.setFillAfter(true);
	    
	    
	    
	    Lastfinalpos_1to3=new TranslateAnimation((width-factor*2),width/2-factor,0.0f ,0.0f );
	    Lastfinalpos_1to3.setDuration((def_time)/level);
	    Lastfinalpos_1to3.setFillAfter(true);
	    
	    
	    
	    Secondpos_1to2=new TranslateAnimation((-width+factor*2),(-width/2+factor),0.0f ,0.0f );
	    Secondpos_1to2.setDuration((def_time)/level);
	    Secondpos_1to2.setFillAfter(true);
	    
	    Secondpos_2to1=new TranslateAnimation(width/2-factor,factor+0,0.0f ,0.0f );
	    Secondpos_2to1.setDuration((def_time)/level);
	    Secondpos_2to1.setFillAfter(true);
	    
	    // Plays the intro animations; the start button appears 3 seconds later.
	    diamond.startAnimation(anim);
	    bomb.startAnimation(anim2);
	    knife.startAnimation(anim3);
	    
	    new Handler().postDelayed(new Runnable() {
	       public void run() {  
	    	   
	    	 b1.setVisibility(View.VISIBLE);
	       }
	   }, 3000);
    
	   

	}

	/**
	 * Stops any playing sound before opening the how-to-play screen.
	 */
	public void howtoplay(View v)
	{
		Intent i = new Intent(this, Howtoplay.class);
		if(player!=null)
		{
			player.stop();
		}
		startActivity(i);
		
	}
	
	/**
	 * Win exit: passes res "diam" and the score as a string under "latestscoe"; callers save Score
	 * first.
	 */
	public void diamond()
	{
		
		Intent i = new Intent(this, GameResult.class);
		i.putExtra("res", "diam");
		i.putExtra("latestscoe",String.valueOf(score));
		finish();
		startActivity(i);
		
	}
	
	
	public void score(View v)
	{
		Intent i = new Intent(this, Highscore.class);
		startActivity(i);
		
		
	}
	
	/**
	 * Loss exit with res "bomb"; callers have already stored Score 0, while the extra carries the
	 * in-memory score.
	 */
	public void bomb()
	{
		Intent i = new Intent(this, GameResult.class);
		
		i.putExtra("res", "bomb");
		i.putExtra("latestscoe",String.valueOf(score));
		
		finish();
		startActivity(i);
		
	}
	/**
	 * Slot 1 holds the diamond when diamondStart==1, the bomb when diamondStart==2, and a knife
	 * when diamondStart==3.
	 */
	public void pick1(View v)
	{
		
		
		// Bomb: keep a new high score and reset Score before leaving.
		if(diamondStart==2)
		{
			
			editor=prefs.edit();
			
			if(highestscore<score)
			{
				editor.putInt("HighestScore", score);
			}
			editor.putInt("Score", 0);
			editor.commit();
			
			bomb();  
		}
		if(diamondStart==1)
		{
			score+=50;
			editor=prefs.edit();
			editor.putInt("Score", score);
			
			editor.commit();
			diamond();
		}
		
		//knife 
		
		if(diamondStart==3)
		{
		   
			
			Toast.makeText(getApplicationContext(),"You Got a Knife",Toast.LENGTH_SHORT).show();
			
			// Rereads the stored knife count so the check uses the saved value.
			prefs = getSharedPreferences("detail",MODE_PRIVATE);
            times_played = prefs.getInt("Ressession", 0);
            
			
			// Counts 0 and 1 survive: at 1 this raises Ressession to 2 and restarts with two
			// markers filled; at 2 the else branch ends the round as a loss.
			if (times_played<2)
		{
			try {
				
			    if(player!=null) player.release();
			    afd = this.getAssets().openFd("knife.mp3");
	            player = new MediaPlayer();
	            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
	            afd.close();
	            player.prepare();

	            player.start();
	            
	            
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
			
				// Restarts only once the knife sound has finished playing.
				while(player.isPlaying()){
					
				}
				times_played++;
				editor=prefs.edit();
				editor.putInt("Ressession", times_played);
				score+=10;
				editor.putInt("Score", score);
				editor.commit();							

						// A fresh instance picks a new diamondStart and reloads Score and
						// Ressession, so the round continues with the saved values.
						Intent i = new Intent(this, AppGame.class);
						finish();
						startActivity(i);
					
			}
			
			
			
			else
			{
				// Third knife: handled like the bomb.
				editor=prefs.edit();
				if(highestscore<score)
				{
					editor.putInt("HighestScore", score);
				}
				editor.putInt("Score", 0);
				editor.commit();
				bomb();
				
			}
			
			
			
			
			
		       
		}
		
	
		
	}
	
	
	/**
	 * Slot 2: the diamond when diamondStart==3; otherwise a knife, whichever of diamondStart==1 or
	 * diamondStart==2.
	 */
	public void pick2(View v)
	{
		
		if(diamondStart==3)
		{
		score+=50;
		editor=prefs.edit();
		editor.putInt("Score", score);
		
		editor.commit();
		diamond();
		}
		else 
			if(diamondStart==1)
			{
				
				// Both knife branches here copy pick1's knife path; a change to one must be made
				// in all three.
				Toast.makeText(getApplicationContext(),"You Got a Knife",Toast.LENGTH_SHORT).show();
				
				prefs = getSharedPreferences("detail",MODE_PRIVATE);
	            times_played = prefs.getInt("Ressession", 0);
	            
				
				if (times_played<2)
			{
				try {
					
				    if(player!=null) player.release();
				    afd = this.getAssets().openFd("knife.mp3");
		            player = new MediaPlayer();
		            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		            afd.close();
		            player.prepare();

		            player.start();
		            
		            
		        } catch (IOException e) {
		            e.printStackTrace();
		        }
				
					while(player.isPlaying()){
						
					}
					times_played++;
					editor=prefs.edit();
					editor.putInt("Ressession", times_played);
					score+=10;
					editor.putInt("Score", score);
					editor.commit();							

							Intent i = new Intent(this, AppGame.class);
							finish();
							startActivity(i);
						
				}
				else
				{
					editor=prefs.edit();
					if(highestscore<score)
					{
						editor.putInt("HighestScore", score);
					}
					editor.putInt("Score", 0);
					editor.commit();
					bomb();
					
				}
				
				
				
				
				
				
			}
		
			else
				if(diamondStart==2)
				{
					
					Toast.makeText(getApplicationContext(),"You Got a Knife",Toast.LENGTH_SHORT).show();
					
					prefs = getSharedPreferences("detail",MODE_PRIVATE);
		            times_played = prefs.getInt("Ressession", 0);
		            
					
					if (times_played<2)
				{
					try {
						
					    if(player!=null) player.release();
					    afd = this.getAssets().openFd("knife.mp3");
			            player = new MediaPlayer();
			            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			            afd.close();
			            player.prepare();

			            player.start();
			            
			            
			        } catch (IOException e) {
			            e.printStackTrace();
			        }
						while(player.isPlaying()){
							
						}
						times_played++;
						editor=prefs.edit();
						editor.putInt("Ressession", times_played);
						score+=10;
						editor.putInt("Score", score);
						editor.commit();							

								Intent i = new Intent(this, AppGame.class);
								finish();
								startActivity(i);
							
					}
					else
					{
						editor=prefs.edit();
						if(highestscore<score)
						{
							editor.putInt("HighestScore", score);
						}
						editor.putInt("Score", 0);
						editor.commit();
						bomb();
						
					}
					
					
					
					
					
					
					
				
					
				}
		
	}
	
	/**
	 * Slot 3: the diamond when diamondStart==2, the bomb for both diamondStart==1 and
	 * diamondStart==3.
	 */
	public void pick3(View v)
	{
	// Only slot 3 never holds a knife; the bomb branches mirror pick1's bomb path.
	if(diamondStart==2)
	{
		
		
		score+=50;
		editor=prefs.edit();
		editor.putInt("Score", score);
		
		editor.commit();
		diamond();
	}
	
	if(diamondStart==3)
	{
		
		editor=prefs.edit();
		
		//highest score as score
		if(highestscore<score)
		{
			editor.putInt("HighestScore", score);
		}
		editor.putInt("Score", 0);
		editor.commit();
		bomb();
		
	}
		
	if(diamondStart==1)
	{
		
		editor=prefs.edit();
		
		//highest score as score
		if(highestscore<score)
		{
			editor.putInt("HighestScore", score);
		}
		editor.putInt("Score", 0);
		editor.commit();
		
		bomb();
		
	}
		
	}

	/**
	 * Leaves the game with Level 1, Ressession 0 and Score 0 stored, keeping a better high score;
	 * music is stopped only when times_played is 0, the only case that started it.
	 */
	public void back_do(View v)
	{
		if(times_played==0)
		{
			player.stop();
		}
		prefs = getSharedPreferences("detail",MODE_PRIVATE);
		editor=prefs.edit();
		editor.putInt("Level", 1);
		if(highestscore<score)
		{
			editor.putInt("HighestScore", score);
		}

		editor.putInt("Ressession", 0);
	
		editor.putInt("Score",0);
		editor.commit();		
		finish();
	}
	
	public void start_game(View v)
	{
		// The first tap runs the shuffle; any later tap restarts the activity.
		if(!start)
		{
	
		if(times_played==0)
		{
			player.stop();
		}
		start=true;
		b1.setImageResource(R.drawable.restart_btn);
		// Hides all three items behind the same image before they move.
		diamond.setImageResource(R.drawable.simple_show);
		bomb.setImageResource(R.drawable.simple_show);
		knife.setImageResource(R.drawable.simple_show);
		
	    
	    		
				diamond.startAnimation(pos_1to2);
				bomb.startAnimation(pos_2to1);
				
		

		    	
				// With d = def_time/level, steps start at 0, d+500, 2d+500, 3d+500 and 4d+500 ms;
				// the first wait covers the d-long first slide plus 500 ms, and each later step
				// starts as the previous one ends.
				new Handler().postDelayed(new Runnable() {
				       public void run() {  
				    	 
				    	 
				    	 bomb.startAnimation(pos_1to3);
						 knife.startAnimation(pos_3to1);
				    	 
				       }
				   }, ((def_time)/level)+500);
			
				
				
				new Handler().postDelayed(new Runnable() {
				       public void run() {  
				  	
				    	 
				    	 
				    	 bomb.startAnimation(Lastpos_3to2);
						 diamond.startAnimation(Lastpos2_to3);
				    	 
				       }
				   }, (((def_time)/level))*2+500);
				
				
				new Handler().postDelayed(new Runnable() {
				       public void run() {  
				    	   
				    	   bomb.startAnimation(Lastfinalpos3_to1);
						   diamond.startAnimation(Lastfinalpos_1to3);
					    	
				    	 
				    	 
				    	 
				       }
				   }, (((def_time)/level))*3+500);
				
				new Handler().postDelayed(new Runnable() {
				       public void run() {  
			
				    	   knife.startAnimation(Secondpos_1to2);
				    	   diamond.startAnimation(Secondpos_2to1);
				    	   
					    

						 
				    	   
				    	 
				       }
				   }, (((def_time)/level))*4+500);
				new Handler().postDelayed(new Runnable() {
				       public void run() {  			    	   
						    
							// At level 1 the picks appear 9500 ms after the tap (4d+1500).
							p1.setVisibility(View.VISIBLE);
							p2.setVisibility(View.VISIBLE);
							p3.setVisibility(View.VISIBLE);
				    	   
				    	 
				       }
				   }, (((def_time)/level))*4+1500);
				
				
				
			
	
		}
		else
		{
			Intent i = new Intent(this, AppGame.class);
			finish();
			startActivity(i);  
		}
		 
	}
	
	/**
	 * Attached to pos_1to3 only.
	 */
	private class MyAnimationListener implements Animation.AnimationListener{

		@Override
		public void onAnimationEnd(Animation animation) {
			ok();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}

		@Override
		public void onAnimationStart(Animation animation) {
			
		}
	
}
	
	
	/**
	 * Makes the three moving item views clickable so their dialog handlers respond; the pick views
	 * are separate.
	 */
	public void ok() {
		
		diamond.setClickable(true);
		bomb.setClickable(true);
		knife.setClickable(true);
		


	}
	
	
	
	/**
	 * Copy of Ressession made in onCreate and reread by the knife paths; also decides whether the
	 * back and start handlers stop the music.
	 */
	int times_played;
	/**
	 * Tapping an item shows what it is: win, knife or lose.
	 */
	public void diamond(View v)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppGame.this);

        // Setting Dialog Title
        alertDialog.setTitle("Mr. Aloo");

        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.ic_launcher);

        // Setting Message
        alertDialog.setMessage("You Win Congratulations");
        
        // An empty listener is enough, since a dialog button dismisses the dialog after its
        // listener runs.
        alertDialog.setNeutralButton("Close",
        new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

		}

		});

        alertDialog.show();
	}
	
	public void knife(View v)
	{
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppGame.this);

	    // Setting Dialog Title
	    alertDialog.setTitle("Mr. Aloo");

	    // Setting Icon to Dialog
	    alertDialog.setIcon(R.drawable.ic_launcher);

	    // Setting Message
	    alertDialog.setMessage("You Got a Knife");
	    
	    alertDialog.setNeutralButton("Close",
	    new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int id) {

	   }
	    });
	    alertDialog.show();
	}
	
	public void bomb(View v)
	{
		
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(AppGame.this);

        // Setting Dialog Title
        alertDialog.setTitle("Mr. Aloo");

        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.ic_launcher);

        // Setting Message
        alertDialog.setMessage("You Loose");
        
        alertDialog.setNeutralButton("Close",
        new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

		}

	});
        alertDialog.show();
	}
	

	@Override
	public void onBackPressed() {
		
		// Same reset as back_do, so the back key and the on-screen back button leave the same
		// stored state.
		if(times_played==0)
		{
			player.stop();
		}
		prefs = getSharedPreferences("detail",MODE_PRIVATE);
		editor=prefs.edit();
		editor.putInt("Level", 1);
		editor.putInt("Ressession", 0);
		
		if(highestscore<score)
		{
			editor.putInt("HighestScore", score);
		}
	
		editor.putInt("Score",0);
		editor.commit();		
		finish();	

	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// player stays null when no sound was ever loaded, such as on a round restarted after a
		// knife.
		if(player!=null)
		{
			player.release();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.app_game, menu);
		return true;
	}

}
