/*
 * Prints a few resource ids from the game's and the banner-ad library's R classes as labelled hex
 * values.
 */
import com.velrobex.nyankoninja.R;

// Reads a few ids from each R class, as the game's and the banner-ad library's code do.
public class ResourceIds {
    public static void main(String[] args) {
        print("game R.layout.main", R.layout.main);
        print("game R.string.app_name", R.string.app_name);
        print("game R.id.glview", R.id.glview);
        print("banner-ad R.layout.banner_signup", com.solbelor.bannerad.R.layout.banner_signup);
        print("banner-ad R.raw.zhuzizhangai", com.solbelor.bannerad.R.raw.zhuzizhangai);
    }

    private static void print(String name, int id) {
        // %08x zero-pads to eight hex digits, so every id prints at the same width.
        System.out.printf("%s = 0x%08x%n", name, id);
    }
}
