/*
 * Decides where MainActivity goes once its interstitial ad finishes loading or fails to load. Both
 * callbacks first call applyAdFreeForCountry, then read the "adfree" preference, the cached
 * RemoteConfig and the stored "countrycode". From these they pick one of three upgrade screens or
 * fall back to MenuActivity2 with isLoaded false. Every route that starts an activity also
 * finishes MainActivity and returns at once, so only one next screen opens. The failure path makes
 * this choice 100 ms later on a Handler, after clearing adSettings.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Interstitial load callback — shows ad if ready, otherwise handles premium fallback. */
public final class MainAdLoadCallback extends InterstitialAdLoadCallback 
{
    public final MainActivity activity;

    public MainAdLoadCallback(MainActivity activity) 
	{
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) 
	{
		// Called before the adfree preference is read below, so the checks that follow see
		// whatever it changes.
		activity.applyAdFreeForCountry();
		// Clearing adSettings means no ad object from an earlier load stays on the activity after
		// a failed load.
		activity.adSettings = null;
		new Handler().postDelayed(new Runnable() {
				@Override
				public void run()
				{
					try
					{
						// Ad-free users skip every upgrade screen and go straight to the menu
						// fallback.
						if (!activity.prefs.getBoolean("adfree", false))
						{
							// Upgrade screens are offered only while upgradeSplashCount is at most
							// 4; at 5 or more the menu opens instead.
							if (activity.upgradeSplashCount <= 4)
							{
								RemoteConfig config = activity.configRepository.getCachedAppConditions();
								// With no cached config, or no inapp-splash list, nothing is
								// chosen and control falls through to the menu.
								if (config != null && config.getInappSplash() != null)
								{

									// show inapp

									if (config.getInappSplash().contains(activity.prefs.getString("countrycode", "NA")))
									{
										// Country codes are matched against config lists, and "NA"
										// is used when no code is stored. A country on both the
										// inapp-splash and only-subs lists gets
										// UpgradePro_SubInapp if it is also on the inapp-sub-both
										// list, and UpgradePro otherwise. A country on
										// inapp-splash but not only-subs gets UpgradePro_Inapp
										// only if it is on the live-inapp list. Every other case
										// opens the menu.
										if (config.getOnlySubsCities().contains(activity.prefs.getString("countrycode", "NA")))
										{
											if (config.getInappSubBoth() != null && config.getInappSubBoth().contains(activity.prefs.getString("countrycode", "NA")))
											{
												// show both inapp
												Intent i = new Intent(activity, UpgradePro_SubInapp.class);
												// The "monthly" extra is added only for countries on
												// the monthly list; otherwise it is left out
												// entirely.
												if (config.getMonthlyCities() != null && config.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA")))
												{
													i.putExtra("monthly", true);
												}
												i.putExtra("activityname", "MainActivity");
												activity.startActivity(i);
												activity.finish();
												// Returning skips the menu fallback below, so
												// MainActivity starts exactly one next screen.
												return;
											}
											else
											{
												// inapp
												Intent i = new Intent(activity, UpgradePro.class);
												if (config.getMonthlyCities() != null && config.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA")))
												{
													i.putExtra("monthly", true);
												}
												i.putExtra("activityname", "MainActivity");
												activity.startActivity(i);
												activity.finish();
												return;
											}
										}
										else if (config.getLiveInapp().contains(activity.prefs.getString("countrycode", "NA")))
										{
											Intent i = new Intent(activity, UpgradePro_Inapp.class);
											if (config.getMonthlyCities() != null && config.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA")))
											{
												i.putExtra("monthly", true);
											}
											i.putExtra("activityname", "MainActivity");
											activity.startActivity(i);
											activity.finish();
											return;
										}

									}


								}
							}
						}
                    }
					catch (Exception e)
					{
						// Any exception raised while choosing a screen is only logged, and control
						// continues to the menu route.
						e.printStackTrace();
					}
					// Reached when no upgrade screen was chosen or when choosing one threw.
					Intent intent = new Intent(activity, MenuActivity2.class);
					intent.putExtra("isLoaded", false);
					activity.startActivity(intent);
					activity.finish();
				}
			}, 100);
    }

    @Override
    public final void onAdLoaded(Object ad) 
	{
		InterstitialAd interstitialAd = ((InterstitialAd) ad);
		activity.applyAdFreeForCountry();
		// Only users who are not ad-free get the ad stored in adSettings with
		// MainActivityBackCallback attached; for ad-free users adSettings keeps whatever value it
		// already had.
		if (!activity.prefs.getBoolean("adfree", false))
		{
			activity.adSettings = ((InterstitialAdImpl) interstitialAd);
			activity.adSettings.setFullScreenContentCallback(new MainActivityBackCallback(this));
		}

		try
		{
			// The ad is shown only while the activity is not paused. If adSettings is null at this
			// point, the exception from show is caught and the code goes on to the upgrade checks.
			if (!activity.isPaused && interstitialAd != null)
			{
				activity.adSettings.show(activity);
				// Showing the ad returns without starting another activity or finishing
				// MainActivity.
				return;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// This path checks the isUpgradeShown flag, where the failure path checks
			// upgradeSplashCount.
			if (!activity.prefs.getBoolean("adfree", false) && !activity.prefs.getBoolean("isUpgradeShown", false))
			{
            	RemoteConfig config = activity.configRepository.getCachedAppConditions();
            	if (config != null && config.getInappSplash() != null)
            	{

            	 // show inapp
            	 if (config.getInappSplash().contains(activity.prefs.getString("countrycode", "NA")))
            	 {
            		 // Uses the same country-to-screen table as the failure path: SubInapp,
            		 // UpgradePro or UpgradePro_Inapp, and the menu otherwise.
            		 if (config.getOnlySubsCities().contains(activity.prefs.getString("countrycode", "NA")))
            		 {
            			 if (config.getInappSubBoth() != null && config.getInappSubBoth().contains(activity.prefs.getString("countrycode", "NA")))
            			 {
            				 // show both inapp
            				 Intent i = new Intent(activity, UpgradePro_SubInapp.class);
            				 if (config.getMonthlyCities() != null && config.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA")))
            				 {
            					 i.putExtra("monthly", true);
            				 }
            				 i.putExtra("activityname", "MainActivity");
            				 activity.startActivity(i);
            				 activity.finish();
            				 return;
            			 }
            			 else
            			 {
            				 // inapp
            				 Intent i = new Intent(activity, UpgradePro.class);
            				 if (config.getMonthlyCities() != null && config.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA")))
            				 {
            					 i.putExtra("monthly", true);
            				 }
            				 i.putExtra("activityname", "MainActivity");
            				 activity.startActivity(i);
            				 activity.finish();
            				 return;
            			 }
            		 }
            		 else if (config.getLiveInapp().contains(activity.prefs.getString("countrycode", "NA")))
            		 {
            			 Intent i = new Intent(activity, UpgradePro_Inapp.class);
            			 if (config.getMonthlyCities() != null && config.getMonthlyCities().contains(activity.prefs.getString("countrycode", "NA")))
            			 {
            				 i.putExtra("monthly", true);
            			 }
            			 i.putExtra("activityname", "MainActivity");
            			 activity.startActivity(i);
            			 activity.finish();
            			 return;
            		 }
            	 }

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Reached when the ad was not shown and no upgrade screen applied, or when an exception
		// occurred.
		Intent intent = new Intent(activity, MenuActivity2.class);
		intent.putExtra("isLoaded", false);
		activity.startActivity(intent);
		activity.finish();
    }
}
