package com.hs.android.games.dfe.scoreloop;

/**
 * Scoreloop actions the game triggers. The Android implementation queues each one onto the UI
 * thread, so calls return before the work runs.
 */
public abstract interface ActionResolver
{
  public abstract void showScoreloop();

  public abstract void submitScore(int mode, int value);

  public abstract void refreshScores();

  public abstract void bootstrap();
}
