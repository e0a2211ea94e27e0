package architectury_inject_pokebike_common_9797e6247b474a87bccb8742a17a1cd5_da63a53aa6087356c140ba9a7971dd75b1d17e58160ff1124ef342706c6333d1pokebikecommon13devjar;

/**
 * Injected by the Architectury Transformer; reports the platform this jar was built for.
 */
@SuppressWarnings("unused")
public final class PlatformMethods {
    /**
     * Always returns the same fixed target string, so any platform check reading it gets one
     * answer for this whole jar.
     */
    public static String getCurrentTarget() {
        return "fabric";
    }
}
