/*
 * Builds AdRequest builders that carry the agent string from the supplied RequestAgentProvider
 * plus one AdMob extras bundle. Each call starts a fresh builder, so callers can add more settings
 * before building.
 */
package ads;

import adconfig.RequestAgentProvider;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public RequestAgentProvider requestAgent;

    public AdRequestFactory(RequestAgentProvider requestAgent) {
        this.requestAgent = requestAgent;
    }

    /**
     * Returns an unbuilt builder. requestAgent.agent is read on every call, so replacing the
     * public field affects only later requests.
     */
    public final AdRequest.Builder buildRequest() {
        AdRequest.Builder builder = new AdRequest.Builder()
                .setRequestAgent(requestAgent.agent);
        // AdMob network extras attached to every request
        Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }
}
