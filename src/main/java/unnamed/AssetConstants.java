/*
 * Holds the file name of the app's bundled JSON configuration asset.
 */
package unnamed;

public class AssetConstants {
    public static final String ASSET_FILE_NAME = "app_config.json";
}
