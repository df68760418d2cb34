// Stand-in for the ad SDK's reward: ad services are not rebuilt here, and no reward is ever given.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
