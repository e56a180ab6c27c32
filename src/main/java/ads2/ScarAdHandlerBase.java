/*
 * Shared state for ad handlers: the current AdInfo, the signal request, a concurrent map of loaded
 * ads and the error handler given at construction.
 */
package ads2;

import app.ads.AdInfo;

import java.util.concurrent.ConcurrentHashMap;

import signals.SignalCollectorBase;

/**
 * Abstract and with no bodies for the ScarAdLoader methods, so each concrete subclass must
 * implement all three loaders.
 */
public abstract class ScarAdHandlerBase implements ScarAdLoader {

    public AdInfo adInfo;
    public SignalCollectorBase adRequest;
    public ConcurrentHashMap loadedAds = new ConcurrentHashMap();
    public ErrorHandler<BaseAdError> errorHandler;

    public ScarAdHandlerBase(ErrorHandler<BaseAdError> errorHandler) {
        this.errorHandler = errorHandler;
    }
}
