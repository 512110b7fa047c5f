/*
 * Score-service operations the game calls; ActionResolverAndroid implements them on Android.
 */
package com.hs.android.games.dfe.scoreloop;

public interface ActionResolver
{
  public void showScoreloop();

  public void submitScore(int mode, int value);

  public void refreshScores();

  public void bootstrap();
}
