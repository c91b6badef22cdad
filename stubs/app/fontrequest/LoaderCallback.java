// Stand-in for emoji2's MetadataRepoLoaderCallback (not the library): told when the metadata loads or fails.
package app.fontrequest;

public abstract class LoaderCallback {
    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
