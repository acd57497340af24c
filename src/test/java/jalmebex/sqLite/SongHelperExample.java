/*
 * Seeds the catalogue, then prints the show names and file names of category 4. It then marks one
 * tone as a favourite by its show name and prints the favourites, which are the rows whose flag is
 * "1".
 */
package jalmebex.sqLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shows the data layer as the app uses it, with Robolectric's application Context as host. */
@RunWith(RobolectricTestRunner.class)
public class SongHelperExample {
    @Test
    public void run() {
        SongHelper songs = new SongHelper(RuntimeEnvironment.getApplication());
        songs.insertSongs();
        System.out.println("Category 4 show names: " + songs.getShowNameByCat("4"));
        System.out.println("Category 4 file names: " + songs.getNameByCat("4"));
        songs.addFavourites("OppO Tone 104");
        // With the seeded data this prints [OppO Tone 104] [apex], because tone 104 is the first
        // tone of category 4.
        System.out.println("Favourites: " + songs.getShowNameByFavourites("1")
                + " " + songs.getNameByFavourites("1"));
    }
}
