/*
 * Hosts the game as a full-screen Activity whose GLSurfaceView calls back into this class on the
 * GL thread, where each frame runs the current Screen's update and present with the elapsed
 * seconds. The UI thread and the GL thread share the lifecycle state under stateLock: onPause asks
 * the GL thread to pause or dispose the screen and blocks until onDrawFrame reports Idle. Play
 * Games sign-in fills a set of client fields, and most online actions do nothing while those
 * fields are null. Cloud saves move the character database and GameSettings to and from snapshots
 * as JSON. Snapshot and multiplayer flows continue in onActivityResult, keyed by request code.
 */
package com.dravevo.animefinalbattle.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.InvitationsClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationCallback;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.OnRealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateCallback;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateCallback;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dravevo.animefinalbattle.R;
import com.dravevo.animefinalbattle.framework.AnimationSet;
import com.dravevo.animefinalbattle.framework.AtlasLoader;
import com.dravevo.animefinalbattle.framework.Audio;
import com.dravevo.animefinalbattle.framework.FileIO;
import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.framework.Input;
import com.dravevo.animefinalbattle.framework.Screen;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.SoundManager;
import com.dravevo.animefinalbattle.framework.graphics.Camera;
import com.dravevo.animefinalbattle.gameLow.CharacterStatusDatabase;
import com.dravevo.animefinalbattle.gameLow.GameSettings;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for the game Activity. The first screen comes from getCurrentScreen, which
 * onSurfaceCreated calls only while the state is still Initialized.
 */
public abstract class GameActivity extends Activity implements
		Game, GLSurfaceView.Renderer {
	/**
	 * Read and written by both the UI thread (onPause) and the GL thread (onSurfaceCreated,
	 * onDrawFrame). Every access in this class happens inside synchronized(stateLock).
	 */
	GameState state = GameState.Initialized;
	/**
	 * Guards state and also serves as the wait/notify monitor for the pause handshake between
	 * onPause and onDrawFrame.
	 */
	Object stateLock = new Object();
    GLSurfaceView glView;
    GameImpl glGraphics;
    Audio audio;
    Input touchHandler;
	/**
	 * A System.nanoTime value. onDrawFrame turns the gap since this value into seconds.
	 * onSurfaceCreated resets it so the time spent paused is not counted as one huge frame.
	 */
	long lastFrameTime = System.nanoTime();
	FileIO fileIO;
	Screen screen;
	PowerManager.WakeLock wakeLock;
	
	public int counter=0;

	public Graphics fpsCounter;
	// The screens draw through graphics, the same batcher as fpsCounter.
	public Graphics graphics;
	public Graphics batcher;
	/**
	 * virtualScreen, camera and viewport all point at the single Camera built in onCreate. A
	 * change made through any of the three names is seen through the others.
	 */
	public Camera virtualScreen;
	public Camera camera;
	public Camera viewport;

	public Context context;
	/**
	 * Holds the per-character rows. serializeSaveData reads every row into a cloud save, and
	 * loadSaveData writes rows back through updateStatus.
	 */
	public CharacterStatusDatabase saveDatabase;
	/**
	 * calendar and now point at one Calendar taken from getInstance during onCreate. Both
	 * therefore hold the creation time unless something sets it later.
	 */
	public Calendar calendar;
	public Calendar now;
	/**
	 * gameSettings and spriteLoader refer to the same CharacterFactory instance created in
	 * onCreate.
	 */
	public CharacterFactory gameSettings;
	public CharacterFactory spriteLoader;
	public AtlasLoader keyboardInput;
	// The screens read the atlas under this name; AnimeWar sets it to keyboardInput once loaded.
	public AtlasLoader atlas;
	public AtlasLoader assets;
	public AnimationSet touchInput;

    /**
     * Created once in onCreate. It is needed for silent sign-in, the explicit sign-in intent and
     * sign-out.
     */
    private GoogleSignInClient signInClient;
    /**
     * These stay null until onSignedIn builds them from the signed-in account, and clearSession
     * sets them back to null. The public actions test them for null, so they do nothing while the
     * player is signed out.
     */
    private AchievementsClient achievementsClient;
    private LeaderboardsClient leaderboardsClient;
    private GamesClient gamesClient;
    private SnapshotsClient snapshotsClient;
    private RoomConfig roomConfig;
    private Room currentRoom;
    /**
     * Set asynchronously in onConnectedToRoom to this player's participant id within currentRoom.
     * It keeps its previous value until that lookup succeeds.
     */
    String playerId;
    private RealTimeMultiplayerClient multiplayerClient = null;
    private InvitationsClient invitationsClient=null;
	/**
	 * openSnapshot uses this name when it gets no usable metadata. Picking a snapshot replaces it
	 * with that snapshot's unique name, and a new save replaces it with "snapshotTemp-" plus the
	 * current milliseconds.
	 */
	private String currentSaveName = "snapshotTemp";
	/**
	 * Starts true. onSignedIn sets it to false and clearSession sets it back to true.
	 */
	public boolean signedOut=true;
	/**
	 * Created lazily by loadFromSnapshot and set back to null whenever it is dismissed, both there
	 * and in onStop. A null value means no loading dialog is showing.
	 */
	ProgressDialog progressDialog = null;

	/**
	 * Advanced once per running frame, between the screen's update and its present.
	 */
	SoundManager soundManager=new SoundManager();

	HashSet<Integer> idSet = new HashSet<>();

    private RealTimeMultiplayerClient.ReliableMessageSentCallback mReliableHandleMessageCallback = new RealTimeMultiplayerClient.ReliableMessageSentCallback() {
    	@Override
    	public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId) {
    	}
    	};

	/**
	 * Lifecycle moves as follows: Initialized becomes Running when the surface is created. Running
	 * becomes Paused or Finished in onPause on the UI thread. Paused or Finished becomes Idle in
	 * onDrawFrame on the GL thread. Idle becomes Running again on the next onSurfaceCreated.
	 */
	enum GameState {
		Initialized, Running, Paused, Finished, Idle
	}

	/**
	 * Builds the GL view and the framework objects in dependency order: glGraphics wraps glView,
	 * and the renderer is set before the view becomes the content view. The wake lock is only
	 * created here; it is taken in onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);        
        // The Android window rules require the no-title request and the fullscreen flags before
        // setContentView; calling them later would fail.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
  
        glView = new GLSurfaceView(this);
        // Asks for 8 bits each of red, green, blue and alpha, a 16-bit depth buffer and no stencil
        // buffer.
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glView.setRenderer(this);
        setContentView(glView);
        glGraphics = new GameImpl(glView);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        float scaleX = (float) 1;
        float scaleY = (float) 1;
        touchHandler = new AndroidInput(this, glView, scaleX, scaleY);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running but not the screen. It is acquired in onResume
        // and released in onPause, so each stay in the foreground holds it exactly once.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GLGame");
    	// Kept so the Runnables and listeners below can show Toasts with the Activity as their
    	// Context.
    	context = this;
        saveDatabase=new CharacterStatusDatabase(this);
        calendar=Calendar.getInstance();
        now = calendar;
		// fpsCounter, graphics and batcher all refer to this one Graphics object.
		fpsCounter = new Graphics(glGraphics,1000);
		graphics = fpsCounter;
		batcher = graphics;
		virtualScreen=new Camera(glGraphics,480,320);
		camera = virtualScreen;
		viewport = virtualScreen;

		 // Preferences load before the first-run block, so that block's addCoins and
		 // setInitialValue calls run after loading.
		 GameSettings.loadPreferences(this);
		
		gameSettings=new CharacterFactory();
		spriteLoader = gameSettings;
		 // Games sign-in plus the Drive app-folder scope, which Play Games saved games (snapshots)
		 // require.
		 signInClient = GoogleSignIn.getClient(this,
	                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
	                        .requestScopes(Drive.SCOPE_APPFOLDER)
	                        .build());
		 MobileAds.initialize(this, getResources().getString(R.string.app_Ad_Id));

		// "firstRun" defaults to true when missing, so the 5000-coin grant runs only on a launch
		// that finds no stored flag. commit writes the flag synchronously before onCreate
		// continues.
		SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
		boolean firstRun = settings.getBoolean("firstRun", true);
		if (firstRun) {
			Log.w("activity", "first time");
			GameSettings.addCoins(5000);
			GameSettings.setInitialValue(3);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("firstRun", false);
			editor.commit();
		}else{
			Log.w("activity", "second time");
		}
	}

	/**
	 * Resumes the GL thread, which leads to onSurfaceCreated; takes the wake lock back; then
	 * retries silent sign-in. Because this happens on every resume, the clients are rebuilt each
	 * time the app returns to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		glView.onResume();
		wakeLock.acquire();

		signInSilently2();
}

	/**
	 * Runs the pause handshake with the GL thread. The state is set to Finished when the Activity
	 * is closing and to Paused otherwise, and then this thread waits on stateLock until
	 * onDrawFrame has paused the screen (and disposed it if finishing) and notified. Only after
	 * that are the wake lock and the GL view paused. If the view were paused first, the GL thread
	 * would stop before the screen got its calls.
	 */
	@Override
	public void onPause() {
		synchronized (stateLock) {
			if (isFinishing())
				state = GameState.Finished;
			else
				state = GameState.Paused;
			// An interrupt is swallowed and the wait retried. The loop ends after the first wait
			// that returns normally.
			while (true) {
				try {
					stateLock.wait();
					break;
				} catch (InterruptedException e) {
				}
			}
		}
		wakeLock.release();
		glView.onPause();
		
		super.onPause();
	    // onSignedIn registers the callback again on every successful sign-in, and unregistering
	    // here keeps at most one registration per stay in the foreground.
	    if (invitationsClient != null) {
	        invitationsClient.unregisterInvitationCallback(invitationCallback);
	    } 
	    	
	}

	    /**
	     * Skipped entirely when offline, which leaves the client fields as they were. On success
	     * onSignedIn builds the clients; on failure clearSession sets them to null.
	     */
	    private void signInSilently2(){
	        Log.d("SamK", "signInSilently()");
	        if(isNetworkConnected()){

	        signInClient.silentSignIn().addOnCompleteListener(this,
	                new OnCompleteListener<GoogleSignInAccount>() {
	                    @Override
	                    public void onComplete(Task<GoogleSignInAccount> task) {
	                        if (task.isSuccessful()) {
	                            Log.d("SamK", "signInSilently(): success");
	                            onSignedIn(task.getResult());
	                        } else {
	                            Log.d("SamK", "signInSilently(): failure", task.getException());
	                            clearSession();
	                        }
	                    }
	                });
	        }
	    }


	    /**
	     * getActiveNetworkInfo returns null when there is no default network, so the null check
	     * counts that case as offline.
	     */
	    private boolean isNetworkConnected() {
	        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	    }
	    /**
	     * Checks the account that GoogleSignIn has cached, not the client fields of this class.
	     */
	    private boolean isSignedIn() {
	        return GoogleSignIn.getLastSignedInAccount(this) != null;
	    }

	    /**
	     * Starts the interactive sign-in UI; its result comes back to onActivityResult under
	     * request code 9001. When offline, the toast is posted with runOnUiThread so it appears on
	     * the UI thread whichever thread called signIn.
	     */
	    private void startSignIn(){
	        if(isNetworkConnected()){

	        startActivityForResult(signInClient.getSignInIntent(), 9001);
	        }
	        else {
	        	 runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	        Toast.makeText(context, "Please connect to the internet", Toast.LENGTH_SHORT).show();
	                    }});
	        }
	    }
	    /**
	     * Returns early when no cached account exists. clearSession runs only after a successful
	     * sign-out, so after a failed one the clients stay usable.
	     */
	    public void signOut2(){
	        Log.d("SamK", "signOut()");
	        if(!isSignedIn()) {
	            Log.w("SamK", "signOut() called, but was not signed in!");
	            return;
	        }
	        signInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
	            @Override
	            public void onComplete(Task<Void> task) {
	                boolean successful = task.isSuccessful();
	                Log.d("SamK", "signOut(): " + (successful ? "success" : "failed"));

	                if (successful) {
	                    clearSession();
	                }
	            }
	        });
	    }

		public GameImpl getGlGraphics() {
			return glGraphics;
		}

		public FileIO getFileIO() {
			return fileIO;
		}

		public Audio getAudio() {
			return audio;
		}

		@Override
		public Input getInput() {
			return touchHandler;
		}

		@Override
		public void setScreen(Screen screen) {
			// The new screen must be non-null. The outgoing screen gets pause() and then
			// dispose(), the same order onDrawFrame uses when finishing. The incoming screen gets
			// resume() and a zero-length update before it becomes current.
			if (screen == null)
				throw new IllegalArgumentException("Screen must not be null");

			this.screen.pause();
			this.screen.dispose();
			screen.resume();
			screen.update(0);
			this.screen = screen;

		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			// The GL handle is stored before the screen's resume runs in the block below.
			glGraphics.setGL(gl);
			synchronized (stateLock) {
				// Only the first surface creation fetches the screen. After a pause the state is
				// Idle, so the existing screen is kept and gets resume() again.
				if (state == GameState.Initialized)
					screen = getCurrentScreen();
				state = GameState.Running;
				screen.resume();
				// Reset after resume so the next frame's delta is measured from now rather than
				// from before the pause.
				lastFrameTime = System.nanoTime();
			}
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			// The state is copied under the lock into a local, so this frame acts on one value
			// even if onPause changes the field meanwhile.
			GameState state = null;

			// check the lifecycle state and see whether we need to ignore this
			// frame
			synchronized (stateLock) {
				state = this.state;
			}

			if (state == GameState.Running) {
				// take the time between the last frame and this frame, in seconds
				float deltaTime = (System.nanoTime() - lastFrameTime) / 1000000000.0f;
				lastFrameTime = System.nanoTime();

				// update and present this frame
				screen.update(deltaTime);
				soundManager.update();
				screen.present(deltaTime);

			}

			// because the game loop is suspended during GameState.Paused, we
			// need to act here. otherwise the
			// main thread would wait forever in onPause() for the game loop to
			// idle
			if (state == GameState.Paused) {
				// The screen is paused on the GL thread, where its resources live, before Idle is
				// published and notifyAll wakes onPause.
				screen.pause();
				synchronized (stateLock) {
					this.state = GameState.Idle;
					stateLock.notifyAll();
				}
			}

			// because the game loop is suspended during GameState.Finished, we
			// also need to act here.
			if (state == GameState.Finished) {
				// Reached only when onPause found the Activity finishing. The screen is paused and
				// then disposed, the same order setScreen uses.
				screen.pause();
				screen.dispose();
				synchronized (stateLock) {
					this.state = GameState.Idle;
					stateLock.notifyAll();
				}
			}
		}
	
	    /**
	     * Does nothing while signed out, because achievementsClient is null then. The unlock
	     * call's result is not observed.
	     */
	    public void unlockAchievement(final String id){
	        if (achievementsClient != null) {   
	               achievementsClient.unlock(id);
	        }
	    }
	    /**
	     * Does nothing while signed out. incrementAmount is passed through to the achievements
	     * client unchanged.
	     */
	    public void incrementAchievement(final String id, int incrementAmount){
	        if (achievementsClient != null) {

	            achievementsClient.increment(id, incrementAmount);

	        }}

	    /**
	     * Does nothing while signed out. The score is submitted without waiting for or checking
	     * the result.
	     */
	    public void submitScore(final String id, int score){
	        if (leaderboardsClient != null) {

	            leaderboardsClient.submitScore(id, score);}
	        
	    }
	    
	    /**
	     * Returns the snapshot when the open had no conflict. On a conflict it starts
	     * SelectSnapshotActivity with both versions and returns null, so a null result means
	     * "waiting for the user". The requestCode (9007 when saving, 9008 when loading) decides
	     * what onActivityResult does with the user's choice. retryCount is incremented first; for
	     * example, loadFromSnapshot passes 0 and the picker receives 1.
	     */
	    Snapshot handleConflict(
	            final int requestCode,
	    		SnapshotsClient.DataOrConflict<Snapshot> result,
	            int retryCount) {

	        ++retryCount;
	        
	        if (!result.isConflict()) {

	            return result.getData();
	        }

	        Log.i("SamK", "Open resulted in a conflict!");

	        SnapshotsClient.SnapshotConflict conflict = result.getConflict();
	        final Snapshot snapshot = conflict.getSnapshot();
	        final Snapshot conflictSnapshot = conflict.getConflictingSnapshot();
	       
	        // The list order is the order in which the selection activity receives the two
	        // versions' metadata.
	        final ArrayList<Snapshot> snapshots = new ArrayList<>(2);
	        snapshots.add(snapshot);
	        snapshots.add(conflictSnapshot);
	        startSnapshotSelection(requestCode, snapshots, conflict.getConflictId(),
	                retryCount);
	        
	        
	        return null;
	    }
	    /**
	     * Opens the given snapshot. If metadataToOpen is null, then the snapshot is opened via the
	     * filename that was used to save it.
	     *
	     * @param metadataToOpen the metadata of the snapshot to open.
	     * @return a Task that is used to monitor the progress of opening the snapshot.
	     */
	    private Task<SnapshotsClient.DataOrConflict<Snapshot>> openSnapshot(final SnapshotMetadata metadataToOpen) {
	        // Metadata counts only when it has a unique name. Otherwise the open falls back to
	        // currentSaveName, which covers null metadata and a brand-new save.
	        boolean hasMetadata = metadataToOpen != null && metadataToOpen.getUniqueName() != null;

	        String logMessage;

	        if (hasMetadata) {
	            logMessage = "Opening snapshot using metadata: " + metadataToOpen;
	        } else {
	            logMessage = "Opening snapshot using mCurrentSaveName: " + currentSaveName;
	        }
	        Log.i("SamK", logMessage);

	        // Final copies for use inside the anonymous classes below.
	        final boolean useMetadata = hasMetadata;
	        final String getDescName;

	        if(hasMetadata) {
	            getDescName = metadataToOpen.getUniqueName();
	        } else {
	            getDescName = currentSaveName;
	        }

	        // The open is chained with continueWithTask to run after waitForClose for the same
	        // name returns. The failure listener shows a dialog when the wait fails.
	        return SnapshotCoordinator.getInstance().waitForClose(getDescName)
	        		.addOnFailureListener(new OnFailureListener() {
	                    @Override
	                    public void onFailure(Exception exception) {
	                        showError(exception, "There was a problem waiting for the file to close!");
	                    }
	                })
	                .continueWithTask(new Continuation<com.google.android.gms.common.api.Result, Task<SnapshotsClient.DataOrConflict<Snapshot>>>() {
	                    @Override
	                    public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(Task<com.google.android.gms.common.api.Result> task)
	                            throws Exception {
	                        // With usable metadata it opens by that metadata; otherwise it opens
	                        // by the name captured in getDescName.
	                        Task<SnapshotsClient.DataOrConflict<Snapshot>> openTask = useMetadata
	                        ? SnapshotCoordinator.getInstance().open(snapshotsClient, metadataToOpen)
	                        : SnapshotCoordinator.getInstance().open(snapshotsClient, getDescName, true);
	                        return openTask.addOnFailureListener(new OnFailureListener() {

								@Override
								public void onFailure(Exception exception) {
									// The error text depends on which open path was taken.
									int errorString = useMetadata ? R.string.error_opening_metadata
				                            : R.string.error_opening_filename;
				                    showError(exception, getString(errorString));
									
								}
	                        
	                    });
	                }
	                });
	    }
	    
	    /**
	     * Reopens the snapshot the user chose, then resolves conflictId with that snapshot's data.
	     * The resolution can conflict again, so handleConflict runs once more with the same
	     * requestCode and may reopen the picker. A clean result is fed into onActivityResult as
	     * RESULT_OK with "snapshotmeta" and no "conflictId". That makes branch 9007 save into it
	     * and branch 9008 load from it.
	     */
	    private Task<SnapshotsClient.DataOrConflict<Snapshot>> resolveConflict(final int requestCode,
	                                                            final String conflictId,
	                                                            final int retryCount,
	                                                            final SnapshotMetadata metadata) {
	        Log.i("SamK", "Resolving conflict retry count = " + retryCount + " conflictid = " + conflictId);

	        return openSnapshot(metadata).continueWithTask(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>,
	                Task<SnapshotsClient.DataOrConflict<Snapshot>>>() {
             @Override
             public Task<SnapshotsClient.DataOrConflict<Snapshot>> then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
	            	 return SnapshotCoordinator.getInstance()
	            	                .resolveConflict(snapshotsClient, conflictId, task.getResult().getData())
	            	                .addOnCompleteListener(
	            	                        new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {

												@Override
												public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
													  if (!task.isSuccessful()) {
				                                            showError(task.getException(), "There was a problem opening a file for resolving the conflict!");
				                                            return;
				                                        }
				                                        Snapshot snapshot = handleConflict(requestCode, task.getResult(), retryCount);
				                                        Log.d("SamK", "resolved snapshot conflict - snapshot is "+snapshot);
				                                        if (snapshot != null) {
				                                            // The Intent only carries extras. onActivityResult
				                                            // is called directly here, not through the system.
				                                            Intent intent = new Intent("");
				                                            intent.putExtra("snapshotmeta", snapshot.getMetadata().freeze());
				                                            onActivityResult(requestCode, Activity.RESULT_OK, intent);
				                                        }
				                                    }
												})
	            	                ;
	            	     }
	        });
	    }
	    /**
	     * The metadata is frozen into immutable copies that can be put in the Intent. The extra
	     * names match those onActivityResult reads back, and the result returns under the
	     * requestCode given here.
	     */
	    private void startSnapshotSelection(final int requestCode,
	            						final ArrayList<Snapshot> snapshots,
	                                    String conflictId,
	                                    int retryCount) {

	        ArrayList<SnapshotMetadata> snapshotMetas = new ArrayList<>(snapshots.size());
	        for (Snapshot snapshot : snapshots) snapshotMetas.add(snapshot.getMetadata().freeze());
	        Intent intent = new Intent(this, SelectSnapshotActivity.class);
	        intent.putParcelableArrayListExtra("snapshotmetaList", snapshotMetas);
	        intent.putExtra("conflictId", conflictId);
	        intent.putExtra("retrycount", retryCount);
	        Log.d("SamK", "Starting activity to select snapshot");
	        startActivityForResult(intent, requestCode);

	    }
	    /**
	     * Shows a loading dialog (created once and then reused while it is not null), opens the
	     * snapshot and handles conflicts with code 9008, so a user's choice comes back to the load
	     * branch. When the snapshot opens cleanly, its bytes are applied through loadSnapshot.
	     */
	    void loadFromSnapshot(final SnapshotMetadata snapshot) {
	        if (progressDialog == null) {
	            progressDialog = new ProgressDialog(this);
	            progressDialog.setMessage(getString(R.string.loading_from_cloud));
	        }

	        progressDialog.show();

	        openSnapshot(snapshot).addOnSuccessListener(new OnSuccessListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
	            @Override
	            public void onSuccess(SnapshotsClient.DataOrConflict<Snapshot> result) {
	                Snapshot snapshot = handleConflict(9008, result, 0);

	                if (snapshot == null) {
	                    Log.w("SamK", "Conflict was not resolved automatically, waiting for user to resolve.");
	                } else {
	                    try {
	                        loadSnapshot(snapshot);
	                        Log.i("SamK", "Snapshot loaded.");
	                    } catch (IOException e) {
	                        Log.e("SamK", "Error while reading snapshot contents: " + e.getMessage());
	                    }
	                }

	                // The snapshot is discarded rather than committed, because loading only reads
	                // it.
	                SnapshotCoordinator.getInstance().discardAndClose(snapshotsClient, snapshot).addOnFailureListener(new OnFailureListener() {
	                    @Override
	                    public void onFailure(Exception exception) {
	                        showError(exception, "There was a problem discarding the snapshot!");
	                    }
	                });

	                // The dialog is dismissed and set to null so the next load builds a new one.
	                // onStop may already have done this.
	                if (progressDialog != null && progressDialog.isShowing()) {
	                    progressDialog.dismiss();
	                    progressDialog = null;
	                }
	            }
	        }).addOnFailureListener(new OnFailureListener() {
	            @Override
	            public void onFailure(Exception exception) {
	                if (progressDialog != null && progressDialog.isShowing()) {
	                    progressDialog.dismiss();
	                    progressDialog = null;
	                }
	            }
	        });
	    }

	    /**
	     * readFully can throw IOException; loadFromSnapshot catches and logs it.
	     */
	    private void loadSnapshot(Snapshot snapshot) throws IOException {
	        byte[] ba = snapshot.getSnapshotContents().readFully();           // bytes
	        loadSaveData(ba);
	    }
	    /**
	     * Reverses serializeSaveData. GameSettings reads the top-level fields, and each entry of
	     * "All Characters Data" becomes an updateStatus call. Every value is stored as a string,
	     * so "unlocked" and "amount" are parsed to int. Example:
	     * {"id":"7","name":"A","unlocked":"1","amount":"3","trans unlocked":"0"} becomes
	     * updateStatus("7","A",1,3,"0"). new String uses the platform default charset, matching
	     * getBytes on the save side. A JSONException stops the loop, and rows already written stay
	     * written.
	     */
	    private void loadSaveData(byte[] data){
	    	// Read JSON
	        JSONObject jsonObject;
    		try {
    			jsonObject = new JSONObject(new String(data));
    	    	GameSettings.readFromJson(jsonObject);
           JSONArray myJSON = jsonObject.getJSONArray("All Characters Data");
           for (int x=0;x<myJSON.length();x++) {
        	   saveDatabase.updateStatus(myJSON.getJSONObject(x).getString("id"),
        			   myJSON.getJSONObject(x).getString("name"),
        			   Integer.parseInt(myJSON.getJSONObject(x).getString("unlocked")),
        			   Integer.parseInt(myJSON.getJSONObject(x).getString("amount")),
        			   myJSON.getJSONObject(x).getString("trans unlocked"));
           }
       	Log.i("SamK", jsonObject.toString());
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
   }

	    /**
	     * On STATUS_OK with a room, creating or joining stores currentRoom and opens the waiting
	     * room, which needs 2 participants. Other status codes are only logged.
	     */
	    private RoomUpdateCallback roomStatusCallback  = new RoomUpdateCallback() {
	        @Override
	        public void onRoomCreated(int statusCode, Room room) {
	        if (statusCode == GamesStatusCodes.STATUS_OK && room!=null){
	           Log.d("SamK", "Room "+room.getRoomId()+" created.");
	           currentRoom = room;
	          showWaitingRoom(room,2);

	        }else {
	            Log.w("SamK","Error creating room: "+statusCode);
	        }
	        }

	        @Override
	        public void onLeftRoom(int i, String s) {
	         Log.d("SamK", "Left room"+s);
	         
	        }

	        @Override
	        public void onJoinedRoom(int statusCode, Room room) {
	         if(statusCode== GamesStatusCodes.STATUS_OK && room!=null) {
	             Log.d("SamK", "Room "+room.getRoomId()+" joined.");
	             currentRoom = room;

	             showWaitingRoom(room,2);
	          }
	         else {
	             Log.w("SamK", "Error joining room: "+statusCode);

	         }
	        }

	        @Override
	        public void onRoomConnected(int statusCode, Room room) {
	         if (statusCode == GamesStatusCodes.STATUS_OK && room!=null){
	            Log.d("SamK","Room "+room.getRoomId()+" connected.");

	          }
	          else {
	              Log.w("SamK","Error connecting to room: "+statusCode);
	          }
	        }
	    };
	    
	    boolean ignoreUpdates = false;
	    /**
	     * Inside the anonymous classes below, this refers to the anonymous object, so the Activity
	     * is kept here for calls that need it.
	     */
	    private Activity self = this;
	    // Handles messages sent between room members
	    private OnRealTimeMessageReceivedListener messageListener =  new OnRealTimeMessageReceivedListener() {
	        @Override
	        public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {
	        	realTimeMessage.getMessageData();
	        }
	    };

	    private RoomStatusUpdateCallback roomMessageCallback = new RoomStatusUpdateCallback() {
	        @Override
	        public void onPeerInvitedToRoom(Room room, List<String> list) {
	        }

	        @Override
	        public void onRoomConnecting(Room room) {
	        }

	        @Override
	        public void onRoomAutoMatching(Room room) {
	        }

	        @Override
	        public void onPeerDeclined(Room room, List<String> list) {
 
	            if(ignoreUpdates)return;
	            if(shouldAutoJoin(room)) {
	                multiplayerClient.leave(roomConfig, room.getRoomId());
	            }
	        }

	        @Override
	        public void onP2PConnected(String s) {
	        }

	        @Override
	        public void onP2PDisconnected(String s) {
	        }

	        @Override
	        public void onConnectedToRoom(Room room) {
	            // The participant id can only be looked up once the room is known. The player id
	            // arrives asynchronously and is mapped through currentRoom as it is at that
	            // moment.
	            currentRoom = room;

	            // look up this player's participant id in the room
	            Games.getPlayersClient(self, GoogleSignIn.getLastSignedInAccount(self)).getCurrentPlayerId().addOnSuccessListener(new OnSuccessListener<String>(){
	                @Override
	                public void onSuccess(String playerIdString){
	                    playerId = currentRoom.getParticipantId(playerIdString);
	                }
	            });

	        }

	        @Override
	        public void onPeerJoined(Room room, List<String> list) {
	        }

	        @Override
	        public void onDisconnectedFromRoom(Room room) {
	            // Leaves with the stored config, then clears both room fields so the next room
	            // starts from nothing.
	            multiplayerClient.leave(roomConfig,room.getRoomId());
	            currentRoom = null;
	            roomConfig = null;
	        }

	        @Override
	        public void onPeerLeft(Room room, List<String> list) {

	            if(ignoreUpdates) return;
	            if(shouldAutoJoin(room)) {
	                multiplayerClient.leave(roomConfig, room.getRoomId());
	            }
	        }

	        @Override
	        public void onPeersConnected(Room room, List<String> list) {
             if(ignoreUpdates)return;
		        hasEnoughPlayers(room);
		        
	        }

	        @Override
	        public void onPeersDisconnected(Room room, List<String> list) {
	            if(ignoreUpdates)return;
	            
	            if(shouldAutoJoin(room)) {
	                multiplayerClient.leave(roomConfig,room.getRoomId());
	            }
	        }
	    };

	    /**
	     * Counts only participants with isConnectedToRoom set. For example, 3 participants with 2
	     * connected gives 2, which is enough.
	     */
	    boolean hasEnoughPlayers(Room room){
	        int joinedPlayers = 0;
	        for (Participant p : room.getParticipants()){
	            if (p.isConnectedToRoom()) joinedPlayers++;
	        }

	        return joinedPlayers >= 2;
	    }

		boolean shouldAutoJoin(Room room) {
	    	return false;
		}

	 
	  boolean waitingForRoom = false;
	    
	    /**
	     * Auto-matches with exactly one other player (minimum and maximum opponents are both 1).
	     * quickMatch passes 0, which in the Play Games API means no exclusive role bitmask. Room
	     * events reach the callbacks set on the config.
	     */
	    private void createRoom(long exclusiveBitMask){
	        Bundle autoMatchCriteria = RoomConfig.createAutoMatchCriteria(1, 1, exclusiveBitMask);

	        // builds the room
	        roomConfig = RoomConfig.builder(roomStatusCallback)
	                .setOnMessageReceivedListener(messageListener)
	                .setRoomStatusUpdateCallback(roomMessageCallback)
	                .setAutoMatchCriteria(autoMatchCriteria)
	                .build();
	        // Actually starts the connection.
	        multiplayerClient.create(roomConfig);
	    }

	    /**
	     * Fetches the waiting-room intent and starts it. Its result returns under code 10002.
	     */
	    private void showWaitingRoom(Room room,int minParticipantsToStart) {
	        // to get the intent
	        multiplayerClient.getWaitingRoomIntent(room, minParticipantsToStart)
	                .addOnSuccessListener(new OnSuccessListener<Intent>() {
	                    @Override
	                    public void onSuccess(final Intent intent) {
	                        startActivityForResult(intent, 10002);
	                    }
	                });
	    }
	    
	    /**
	     * Each received invitation is accepted at once by joining with its id. Registered in
	     * onSignedIn and unregistered in onPause.
	     */
	    private InvitationCallback invitationCallback =
	            new InvitationCallback() {

	                @Override
	                public void onInvitationRemoved(String s) {

	                }

	                // when you receive an invitation
	                @Override
	                public void onInvitationReceived(Invitation invitation) {
	                    RoomConfig.Builder builder = RoomConfig.builder(roomStatusCallback);
	                    builder.setInvitationIdToAccept(invitation.getInvitationId());
	                    builder.setRoomStatusUpdateCallback(roomMessageCallback);
	                    roomConfig = builder.build();

	                    multiplayerClient.join(roomConfig);
	                }
	            };
	    /**
	     * Runs after both silent and interactive sign-in and builds every game client from the
	     * same account. Popups are anchored to the top centre of glView. The invitation callback
	     * is registered last, after invitationsClient exists.
	     */
	    private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
	        Log.d("SamK", "onConnected(): connected to Google APIs");

	        achievementsClient = Games.getAchievementsClient(this, googleSignInAccount);
	        leaderboardsClient = Games.getLeaderboardsClient(this, googleSignInAccount);
	        gamesClient = Games.getGamesClient(this, googleSignInAccount);
	        snapshotsClient = Games.getSnapshotsClient(this, googleSignInAccount);
	       multiplayerClient = Games.getRealTimeMultiplayerClient(this, googleSignInAccount);
	       invitationsClient=Games.getInvitationsClient(this, googleSignInAccount);

	        gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	        gamesClient.setViewForPopups(glView);
	        gamesClient.getActivationHint();
	    	  invitationsClient.registerInvitationCallback(invitationCallback);
	            	signedOut=false;
	    }

	    /**
	     * Sets the clients to null so the null checks in the public actions turn them into no-ops.
	     */
	    private void clearSession() {
	        Log.d("SamK", "onDisconnected()");

	        achievementsClient = null;
	        leaderboardsClient = null;
	        multiplayerClient = null;
	        invitationsClient = null;
	        snapshotsClient = null;

	        signedOut=true;
	    }

	    
	    public void onSignOut(){
	        signOut2();
	    }

	    public void onShowAchievements(){
	        showAchievements();
	    }

	    public void onShowLeaderboards(){
	        showLeaderboards();
	    }

	    public void onShowOpponents(){
	        if (multiplayerClient == null) return; // signed out: nothing, like the achievements button
	        showOpponentPicker();
	    }
	    public void signIn(){
	       startSignIn();
	    }
	    public void onCheckInvitations(){
	        if (multiplayerClient == null) return; // signed out: nothing, like the achievements button
	        loadInvitation();
	    }
	    public void onShowInvitations(){
	        if (multiplayerClient == null) return; // signed out: nothing, like the achievements button
	        showInvitationInbox();
	    }

	    public void quickMatch(){
	        if (multiplayerClient == null) return; // signed out: nothing, like the achievements button
	        createRoom(0);
	    }
   
	    /**
	     * Calls the Activity's own back handling directly, because onBackPressed in this class
	     * forwards to the screen instead; calling it would only return to the screen.
	     */
	    public void goBack(){
            super.onBackPressed();
        
        }

	    // The menu and battle screens call these under their own names.
	    public void uploadCharacter(){ onShowSnapshots(); }
	    public void openInvite(){ onShowOpponents(); }
	    public void openInvitations(){ onShowInvitations(); }
	    public void acceptInvite(){ onCheckInvitations(); }
	    public void startAutomatch(){ quickMatch(); }
	    public void exitGame(){ goBack(); }
	    public void exit(){ goBack(); }
    
	    /**
	     * Routes results by request code: 9001 sign-in, 10000 opponent picker, 10002 waiting room,
	     * 9005 saved-games list, 9006 chosen snapshot, 9007 conflict choice while saving, 9008
	     * conflict choice while loading, 10001 invitation inbox. resolveConflict also calls this
	     * directly. Codes 9003 and 9004 have no branch, so those results are ignored.
	     */
	    @Override
	    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
	    	 super.onActivityResult(requestCode, resultCode, intent);
         
         if (requestCode == 9001) {   
             // A failed sign-in shows the status message in a dialog, or a fixed text when that
             // message is null or empty.
             GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);

             if (result.isSuccess()) {
                 onSignedIn(result.getSignInAccount());
             } else {
                 String message = result.getStatus().getStatusMessage();
                 if (message == null || message.isEmpty()) {
                     message = "There was an issue with sign in.  Please try again later.";
                 }

                 new android.support.v7.app.AlertDialog.Builder(this).setMessage(message)
                         .setPositiveButton(android.R.string.ok, null).show();
             }
         }else if(requestCode==10000){
             // A cancelled picker returns here. Otherwise the invitees and the auto-match counts
             // are read, with counts defaulting to 0 when the extras are missing.
             if (resultCode != Activity.RESULT_OK) {
                 return;
             }
             final ArrayList<String> invitees =
                     intent.getStringArrayListExtra(Multiplayer.EXTRA_PLAYERS);
             // get automatch criteria
             int minAutoMatchPlayers =
                     intent.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
             int maxAutoMatchPlayers =
                     intent.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);

             // Create the room configuration
             RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(roomStatusCallback)
                     .setOnMessageReceivedListener(messageListener)
                     .setRoomStatusUpdateCallback(roomMessageCallback)
                     .addPlayersToInvite(invitees);

             // Set automatch criteria
             if (minAutoMatchPlayers > 0) {
                 // Criteria are added only when the minimum is above 0. For example, choosing one
                 // friend and no auto-match slots gives min 0, so the room invites only that
                 // friend.
                 roomConfigBuilder.setAutoMatchCriteria(
                         RoomConfig.createAutoMatchCriteria(
                                 minAutoMatchPlayers, maxAutoMatchPlayers, 0));
             }

             // build configuration
             roomConfig = roomConfigBuilder.build();

             // create room
             multiplayerClient.create(roomConfig);

         } else if (requestCode == 10002) {
             if(waitingForRoom) return;
             // RESULT_OK means the waiting room closed with the game ready, and nothing more is
             // done. Cancelling or leaving makes the player leave the stored room.
             if (resultCode == Activity.RESULT_OK) {
                 return;
             } else if (resultCode == Activity.RESULT_CANCELED
                     || resultCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
                 // Player wants to leave the room.
                 multiplayerClient.leave(roomConfig,currentRoom.getRoomId());
             }
         } else if(requestCode == 9005) {
        	 SnapshotMetadata snapshotMetadata;

             // The result code is not checked; the extras alone decide. Existing metadata loads
             // that snapshot, and the "new" extra saves under a fresh name; for example, 12345 ms
             // gives "snapshotTemp-12345". saveToSnapshot(null) then opens by that name.
             if (intent == null) return;
             if (intent.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA)) {
                 snapshotMetadata = intent.
                         getParcelableExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA);
               
                 currentSaveName = snapshotMetadata.getUniqueName();
                 loadFromSnapshot(snapshotMetadata);
            } else if (intent.hasExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW)) {
                 // Create a new snapshot named with a unique string
             currentSaveName = "snapshotTemp-" + Long.toString(System.currentTimeMillis());

            	 saveToSnapshot(null);
             }
         } else if(requestCode == 9006) {
             // Get the selected snapshot metadata.
        	 SnapshotMetadata snapshotMetadata;

             Log.d("SamK", "Selected a snapshot!");
             // Only RESULT_OK with "snapshotmeta" loads. The snapshot's name becomes
             // currentSaveName so later saves go to it.
             if (resultCode != Activity.RESULT_OK) return;
             if (intent != null && intent.hasExtra("snapshotmeta")) {
                 snapshotMetadata = intent.
                         getParcelableExtra("snapshotmeta");
               
                 currentSaveName = snapshotMetadata.getUniqueName();
                 Log.d("SamK", "ok - loading "+currentSaveName);
                 loadFromSnapshot(snapshotMetadata);
             } else {
                 Log.w("SamK", "Expected snapshot metadata but found none.");
             }
         } 
        else if (requestCode == 9007) {
         // Result of the conflict picker started while saving. Without "conflictId" the data is
         // written into the chosen snapshot. With one, resolveConflict resolves it and re-enters
         // this branch without the id, which then saves. retrycount defaults to 50 when the extra
         // is missing.
         boolean hasData = intent != null ;
         SnapshotMetadata meta=null;
        String snapshotId=null;
          if(resultCode==Activity.RESULT_OK &&hasData&& intent.hasExtra("snapshotmeta")) {  
          snapshotId = intent.getStringExtra("conflictId");
         int retrycount = intent.getIntExtra("retrycount", 50);
        meta = intent.getParcelableExtra("snapshotmeta");
         if (snapshotId==null) {
             saveToSnapshot(meta);
         } else {
          Log.d("SamK", "resolving " + meta);
          resolveConflict(requestCode, snapshotId, retrycount, meta);
         }
         }
      } else if (requestCode == 9008) {
      	  // Same as the save case, except that the final step loads the chosen snapshot instead of
      	  // writing into it.
      	  Log.d("SamK", "Loading a snapshot resultCode = "+resultCode);
          boolean hasData = intent != null ;
          SnapshotMetadata meta=null;
         String snapshotId=null;
           if(resultCode==Activity.RESULT_OK &&hasData&& intent.hasExtra("snapshotmeta")) {  
           snapshotId = intent.getStringExtra("conflictId");
          int retrycount = intent.getIntExtra("retrycount", 50);
         meta = intent.getParcelableExtra("snapshotmeta");
          if (snapshotId==null) {
        		 loadFromSnapshot(meta);
          } else {
           Log.d("SamK", "resolving " + meta);
           resolveConflict(requestCode, snapshotId, retrycount, meta);
          }
          }
       }
else if(requestCode == 10001) {
    if (resultCode != Activity.RESULT_OK) {
        return;
    }
    // Reads the invitation chosen in the inbox. A null invitation means nothing is joined.
    Invitation inv =
            intent
                    .getExtras()
                    .getParcelable(Multiplayer.EXTRA_INVITATION);
    if(inv != null) {
        roomConfig = RoomConfig.builder(roomStatusCallback)
                .setInvitationIdToAccept(inv.getInvitationId())
                .setRoomStatusUpdateCallback(roomMessageCallback) // sets currentRoom, which leaving the waiting room needs
                .build();
        multiplayerClient.join(roomConfig);
    }
}
    }   
       /**
        * Writes the current save data into the snapshot and commits it.
        *
        * @param snapshot The snapshot to write into.
        * @return a Task with the metadata of the committed snapshot.
        */
       private Task<SnapshotMetadata> writeSnapshotData(Snapshot snapshot) {
        	  // The bytes come from serializeSaveData. The description shows the coin total; for
        	  // example, 5000 coins gives "Coins: 5000". The snapshot is then committed and closed
        	  // through SnapshotCoordinator.
        	  SnapshotContents contents = snapshot.getSnapshotContents();
       byte[] game = serializeSaveData();
       contents.writeBytes(game);

      	   SnapshotMetadataChange metadataChange = null;
      	   
               metadataChange = new SnapshotMetadataChange.Builder()
           .setDescription("Coins: "+GameSettings.totalCoins)
                       .build();


           return SnapshotCoordinator.getInstance().commitAndClose(snapshotsClient,snapshot,   metadataChange
           );
       }

       /**
        * Saves the game data into a snapshot.
        *
        * @param snapshot The metadata of the snapshot to save into, or null to use the current save name.
        */
       void saveToSnapshot(final SnapshotMetadata snapshot) {
       	 // Opens by metadata or by currentSaveName. Conflicts are handled with code 9007 so the
       	 // user's pick returns to the save branch. A null snapshot means the picker is showing and
       	 // this call stops. Otherwise the data is written and the outcome is logged or shown as an
       	 // error.
       	 openSnapshot(snapshot).addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {

   			@Override
   			public void onComplete(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
   				  // The failure listeners in openSnapshot have already shown the error.
   				  if (!task.isSuccessful()) {
   				      return;
   				  }
   				  SnapshotsClient.DataOrConflict<Snapshot> result = task.getResult();

   	                 Snapshot snapshot = null;

   	                      snapshot=handleConflict(9007, result, 0);

   	                  if (snapshot == null) {
   	                      return;
   	                  }else{

   	              		  Log.d("SamK", "Writing data to snapshot: " + snapshot.getMetadata().getUniqueName());
   	              		
   	                      writeSnapshotData(snapshot).addOnCompleteListener(new OnCompleteListener<SnapshotMetadata>() {
   			                 
   							@Override
   							public void onComplete(Task<SnapshotMetadata> task) {
   			                        		if(task.isSuccessful()){

				       	                     Log.i("SamK", "Snapshot saved!");}
   			                         	else{
   						        	 showError(task.getException(), getString(R.string.write_snapshot_error));
   							}
   							
   			                    }
   						});
   			       
   	                    }


   			}
   	});
       }

	    /**
	     * Back presses go to the current screen, which decides what to do. goBack and the exit
	     * helpers reach the platform behaviour.
	     */
	    @Override
	    public void onBackPressed() {
	        screen.backButton();
	    }

		/**
		 * The loading dialog is dismissed and set to null before stopping, so no dialog stays
		 * attached to a window that is no longer visible.
		 */
		@Override
		protected void onStop() {
			if (progressDialog != null) {
	            progressDialog.dismiss();
	            progressDialog = null;
	        }
			super.onStop();
		
		}

		/**
		 * The resource text gets the prefix, the API status code (0 for exceptions that are not
		 * ApiException) and the exception itself, and is shown in an alert with an OK button.
		 */
		private void showError(Exception e, String prefix) {
	        String errorString = getString(
	                R.string.status_exception_error,
	                prefix,
	                e instanceof ApiException
	                        ? ((ApiException) e).getStatusCode()
	                        : 0,
	                e);

	        new AlertDialog.Builder(this)
	                .setMessage(errorString)
	                .setNeutralButton(android.R.string.ok, null)
	                .show();
	    }

    /**
     * Column indexes 0 to 4 map to id, name, unlocked, amount and "trans unlocked", all stored as
     * strings. index grows by one per row, so the array keeps cursor order. With an empty table
     * isAfterLast is true at once and the array stays empty. A JSONException is rethrown as a
     * RuntimeException, so no partial data gets written.
     */
    private byte[] serializeSaveData(){
       Cursor c;
       try {
			c = saveDatabase.readAll();
			c.moveToFirst();
		JSONObject jsonObject = new JSONObject();
		JSONArray myJSON = new JSONArray();
		GameSettings.writeToJson(jsonObject);
		int index = 0;

       // moveToNext runs before the put, but jsonObjec2 already holds this row's values, so the
       // order does not matter.
       while(!c.isAfterLast()){
    	  JSONObject  jsonObjec2= new JSONObject();
       	jsonObjec2.put("id",c.getString(0));
       	jsonObjec2.put("name",c.getString(1));
       	jsonObjec2.put("unlocked",c.getString(2));
           jsonObjec2.put("amount",c.getString(3));
           jsonObjec2.put("trans unlocked",c.getString(4));
           c.moveToNext();
       	myJSON.put(index,jsonObjec2);
       	index++;
       }
       jsonObject.put("All Characters Data", myJSON);
       c.close();
   	return jsonObject.toString().getBytes();

	} catch (JSONException e) {
		e.printStackTrace();
		throw new RuntimeException("Error converting save data to JSON.", e);
	}
       
    }
    
    
	  /**
	   * Works only when signed in (snapshotsClient is not null). The list allows adding and
	   * deleting saves and shows at most 5. The choice returns under 9005. When signed out, a
	   * toast is shown instead.
	   */
	  private void showSnapshotPicker() {
	        if (snapshotsClient != null) {
	            String title = "See My Saves";
	            int maxSnapshotsToShow = 5;

	            Games.getSnapshotsClient(this, GoogleSignIn.getLastSignedInAccount(this))
	                    .getSelectSnapshotIntent(title, /* Allow creating  */ true, true, maxSnapshotsToShow)
	                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
	                        @Override
	                        public void onSuccess(Intent intent) {
	                            startActivityForResult(intent, 9005);
	                        }
	                    }).addOnFailureListener(new OnFailureListener() {
	                @Override
	                public void onFailure(Exception exception) {
	                    showError(exception, getString(R.string.show_snapshots_error));
	                }
	            });
	        }
	        else
	            Toast.makeText(context, "Please sign in first",Toast.LENGTH_SHORT).show();
	    }

    /**
     * The inbox result comes back under 10001, where the chosen invitation is joined.
     */
    private void showInvitationInbox() {
        Games.getInvitationsClient(this,
                GoogleSignIn.getLastSignedInAccount(this)).getInvitationInboxIntent().addOnSuccessListener(
                new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, 10001);
                    }
                });
    }
	   /**
	    * Reads the activation hint bundle and, when it holds an invitation, joins that room with
	    * the same callbacks as the invitation inbox.
	    */
	   private void loadInvitation() {
	        gamesClient.getActivationHint().addOnSuccessListener(new OnSuccessListener<Bundle>() {
	                              @Override
	                              public void onSuccess(Bundle bundle) {
	                                  Invitation invitation = bundle.getParcelable(Multiplayer.EXTRA_INVITATION);
	                                  if (invitation != null) {
	                                      RoomConfig.Builder builder = RoomConfig.builder(roomStatusCallback);
	                                      builder.setInvitationIdToAccept(invitation.getInvitationId());
	                                      builder.setRoomStatusUpdateCallback(roomMessageCallback);
	                                      roomConfig = builder.build();
	                                      multiplayerClient.join(roomConfig);
	                                  }
	                              }
	                          }
	        );
	    }

	    /**
	     * Does nothing while signed out. The achievements UI is started under 9003, and a failure
	     * to get its intent shows an error dialog.
	     */
	    private void showAchievements() {
	        if (achievementsClient != null ) {
	            achievementsClient.getAchievementsIntent()
	                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
	                        @Override
	                        public void onSuccess(Intent intent) {
	                            startActivityForResult(intent, 9003);
	                        }
	                    })
	                    .addOnFailureListener(new OnFailureListener() {                  @Override
	            public void onFailure(Exception exception) {
	                        showError(exception, getResources().getString(R.string.achievements_exception));
	                    }
	                    });
	        }
	    }

	    /**
	     * Does nothing while signed out. The leaderboards UI is started under 9004, with the same
	     * error handling as achievements.
	     */
	    private void showLeaderboards() {
	        if (leaderboardsClient != null) {
	            leaderboardsClient.getAllLeaderboardsIntent()
	                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
	                              @Override
	                              public void onSuccess(Intent intent) {
	                                  startActivityForResult(intent, 9004);
	                              }
	                          }
	                    )
	                    .addOnFailureListener(new OnFailureListener() {
	                              @Override
	                              public void onFailure(Exception exception) {
	                                  showError(exception, getResources().getString(R.string.achievements_exception));
	                              }
	                          }
	                    );
	        }
	    }
	    private void showOpponentPicker() {
	        // lets the player pick exactly one opponent
	        multiplayerClient.getSelectOpponentsIntent(1, 1, true)
	                .addOnSuccessListener(new OnSuccessListener<Intent>() {
	                    @Override
	                    public void onSuccess(final Intent intent) {
	                        startActivityForResult(intent, 10000);
	                    }
	                });
	    }
		/**
		 * Posted with runOnUiThread so the toast and the picker activity start on the UI thread
		 * whichever thread calls this.
		 */
		public void onShowSnapshots() {
			  runOnUiThread(new Runnable() {
	                @Override
	                public void run() {
	                	showSnapshotPicker();
	                }});	
	}
}
