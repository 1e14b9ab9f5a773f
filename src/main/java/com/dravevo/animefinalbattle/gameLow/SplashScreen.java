/*
 * Launch activity that shows a full-screen splash, asks for coarse location permission, tries
 * Google Play Games sign-in when a network is connected, and then opens AnimeWar and finishes
 * itself. Control passes through Android callbacks: onCreate either requests the permission and
 * waits for onRequestPermissionsResult, or goes straight to the online check. The online path
 * posts the sign-in intent after signInDelay and resumes in onActivityResult under request code
 * 9001. Both sign-in outcomes and the offline path end by posting a runnable that starts AnimeWar
 * after retryDelay.
 */
package com.dravevo.animefinalbattle.gameLow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.dravevo.animefinalbattle.R;

public class SplashScreen extends Activity {

    /**
     * Created just before the sign-in intent is posted, and read later by that delayed runnable.
     */
    private GoogleSignInClient signInClient;
    /**
     * Set only after a successful sign-in; on any other path the game starts without it.
     */
    private GamesClient gamesClient;
    Context context;

    /**
     * Milliseconds to wait before launching the sign-in intent.
     */
    private static int signInDelay = 500;
    /**
     * Milliseconds to wait before starting AnimeWar, on every path that reaches it.
     */
    private static int retryDelay = 500;

    //called when sign in authentication successful
    private void onSignedIn(GoogleSignInAccount signedInAccount) {
        // Popups are anchored top-center on the activity's root content view, and then the game
        // starts after retryDelay. finish() removes the splash, so Back does not return to it.
        Log.d("SplashScreen", "onConnected(): connected to Google APIs");
        gamesClient = Games.getGamesClient(this, signedInAccount);
        gamesClient.setGravityForPopups(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        View v = findViewById(android.R.id.content);
        gamesClient.setViewForPopups(v);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this, AnimeWar.class);
                startActivity(intent);
                finish();
            }
        }, retryDelay);

    }

    //check network connectivity
    private boolean isOnline() {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9001 is the code passed to startActivityForResult for the sign-in intent; results with
        // other codes are ignored here.
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                // The signed in account is stored in the result.
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
                onSignedIn(signedInAccount);
            } else {
                // A failed or cancelled sign-in still continues to the game, just without a
                // GamesClient.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashScreen.this, AnimeWar.class);
                        startActivity(intent);
                        finish();
                    }
                }, retryDelay);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call stays ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        context = this;

        //location permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous; returning here leaves sign-in to
            // onRequestPermissionsResult with request code 1.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }

        //sign in
        if (isOnline()) {
            // Sign-in is tried only when online, and its intent is launched signInDelay ms later.
            signInClient = GoogleSignIn.getClient(this,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivityForResult(signInClient.getSignInIntent(), 9001);
                }
            }, signInDelay);
        }
        else {
            // When offline, sign-in is skipped and the game starts after retryDelay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashScreen.this, AnimeWar.class);
                    startActivity(intent);
                    finish();
                }
            }, retryDelay);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Matches the request code 1 used in onCreate's permission request.
            case 1: {
                // An empty grantResults, as when the request is interrupted, counts as not
                // granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //sign in
                    if (isOnline()) {
                        signInClient = GoogleSignIn.getClient(this,
                                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivityForResult(signInClient.getSignInIntent(), 9001);
                            }
                        }, signInDelay);
                    }
                    else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashScreen.this, AnimeWar.class);
                                startActivity(intent);
                                finish();
                            }
                        }, retryDelay);
                    }

                } else {
                    //sign in
                    if (isOnline()) {
                        // A denied permission takes the same sign-in or offline path as a granted
                        // one, so the game starts either way.
                        signInClient = GoogleSignIn.getClient(this,
                                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivityForResult(signInClient.getSignInIntent(), 9001);
                            }
                        }, signInDelay);
                    }
                    else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SplashScreen.this, AnimeWar.class);
                                startActivity(intent);
                                finish();
                            }
                        }, retryDelay);
                    }
                }
            }
        }
    }

}
