/*
 * Checks SongHelper against the seeded catalogue of 120 tones, with Robolectric's application
 * Context as host. Each test first builds a helper and seeds it. The tests then check the counts
 * per category, how file names line up with show names, and the Item rows built for a category.
 * They also check the favourite flag being set and cleared by show name, and the return values of
 * inserts and deletes.
 */
package jalmebex.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jalmebex.adapter.Item;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {
    private SongHelper helper;

    @Before
    public void seed() {
        helper = new SongHelper(RuntimeEnvironment.getApplication());
        helper.insertSongs();
    }

    @Test
    public void insertSongsSeedsTheCatalogue() {
        assertEquals(120, helper.getAllSongs().size());
        List<String> showNames = new ArrayList<>();
        // 19 + 25 + 59 + 17 = 120. So category 1 holds tones 1–19, category 2 holds 20–44,
        // category 3 holds 45–103 and category 4 holds 104–120.
        int[] sizes = {19, 25, 59, 17};
        for (int category = 1; category <= 4; category++) {
            List<String> ofCategory = helper.getShowNameByCat(String.valueOf(category));
            assertEquals(sizes[category - 1], ofCategory.size());
            showNames.addAll(ofCategory);
        }
        // Joining the categories in order must give tones 1 to 120 in sequence, so each category
        // lists its show names in id order.
        for (int i = 1; i <= 120; i++) {
            assertEquals("OppO Tone " + i, showNames.get(i - 1));
        }
        // Every seeded row starts with favourite "0".
        assertEquals(Collections.emptyList(), helper.getNameByFavourites("1"));
        assertEquals(120, helper.getNameByFavourites("0").size());
    }

    @Test
    public void insertDataReturnsTheNewRowIdOrMinusOneWhenRejected() {
        // Ids 1 to 120 are taken, so the new row gets 121, and category 2 grows from 25 to 26
        // rows.
        assertEquals(121, helper.insertData(new Songs("chime", "2", "0", "Chime")));
        assertEquals("chime", helper.getNameByShowName("Chime"));
        assertEquals(26, helper.getNameByCat("2").size());

        new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("DROP TABLE songs");
        // Once the table is gone the insert fails, and insertData reports that as -1 rather than
        // throwing.
        assertEquals(-1, helper.insertData(new Songs("bell", "1", "0", "Bell")));
    }

    @Test
    public void namesAndShowNamesOfACategoryLineUp() {
        List<String> names = helper.getNameByCat("4");
        List<String> showNames = helper.getShowNameByCat("4");
        assertEquals(17, names.size());
        assertEquals(names.size(), showNames.size());
        for (int i = 0; i < names.size(); i++) {
            // Entries at the same index of the two lists belong to the same row.
            assertEquals(names.get(i), helper.getNameByShowName(showNames.get(i)));
        }
        assertEquals("apex", names.get(0));
        assertEquals("OppO Tone 104", showNames.get(0));

        // A category with no rows gives empty lists, not null.
        assertEquals(Collections.emptyList(), helper.getNameByCat("5"));
        assertEquals(Collections.emptyList(), helper.getShowNameByCat("5"));
        assertEquals(Collections.emptyList(), helper.getItemByCat("5"));
    }

    @Test
    public void itemsOfACategoryEachHoldOneChild() {
        List<Item> items = helper.getItemByCat("4");
        List<String> names = helper.getNameByCat("4");
        List<String> showNames = helper.getShowNameByCat("4");
        assertEquals(17, items.size());
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            assertEquals(0, item.type);
            assertEquals(showNames.get(i), item.showName);
            // The file name is the stored name with ".mp3" added, for example "apex" becomes
            // "apex.mp3".
            assertEquals(names.get(i) + ".mp3", item.fileName);
            assertEquals(1, item.invisibleChildren.size());
            Item child = item.invisibleChildren.get(0);
            assertEquals(1, child.type);
            assertEquals(item.showName, child.showName);
            assertEquals(item.fileName, child.fileName);
        }
        // Index 16 is the last of the 17 rows, tone 120.
        assertEquals("oldcarhorn.mp3", items.get(16).fileName);
    }

    @Test
    public void addFavouritesMarksOnlyThatTone() {
        helper.addFavourites("OppO Tone 3");
        assertEquals("1", helper.getFavByShowName("OppO Tone 3"));
        // The flag is also read back by file name, and the neighbouring tone must still read "0".
        assertEquals("1", helper.getFavByName("applering"));
        assertEquals("0", helper.getFavByShowName("OppO Tone 4"));
        assertEquals("0", helper.getFavByName("perfect"));
    }

    @Test
    public void removeFavouritesBringsZeroBack() {
        helper.addFavourites("OppO Tone 3");
        helper.removeFavourites("OppO Tone 3");
        assertEquals("0", helper.getFavByShowName("OppO Tone 3"));
        assertEquals(Collections.emptyList(), helper.getNameByFavourites("1"));
    }

    @Test
    public void favouriteOfAnUnknownToneIsNull() {
        assertNull(helper.getFavByShowName("OppO Tone 121"));
        // Stored names carry no ".mp3", so a name with the extension matches no row and gives
        // null.
        assertNull(helper.getFavByName("opening.mp3"));
    }

    @Test
    public void favouritesAreListedByNameAndShowName() {
        helper.addFavourites("OppO Tone 120");
        helper.addFavourites("OppO Tone 2");
        // Both lists follow row order, tone 2 before tone 120, even though tone 120 was marked
        // first.
        assertEquals(Arrays.asList("xylophone", "oldcarhorn"), helper.getNameByFavourites("1"));
        assertEquals(Arrays.asList("OppO Tone 2", "OppO Tone 120"),
                helper.getShowNameByFavourites("1"));
    }

    @Test
    public void nameOfAShowNameOrNullWhenUnknown() {
        assertEquals("opening", helper.getNameByShowName("OppO Tone 1"));
        assertEquals("waves", helper.getNameByShowName("OppO Tone 103"));
        // A file name passed as a show name matches nothing.
        assertNull(helper.getNameByShowName("opening"));
    }

    @Test
    public void getAllSongsGivesEachRowWithItsId() {
        List<Songs> songs = helper.getAllSongs();
        // Index 119 is the last seeded row, and its id comes back as the string "120".
        Songs last = songs.get(119);
        assertEquals("120", last.getID());
        assertEquals("oldcarhorn", last.getName());
        assertEquals("4", last.getCategory());
        assertEquals("0", last.getFavourite());
        assertEquals("opening", songs.get(0).getName());
    }

    @Test
    public void deleteAllSongsReturnsTheCountAndEmptiesTheTable() {
        assertEquals(Integer.valueOf(120), helper.deleteAllSongs());
        assertTrue(helper.getAllSongs().isEmpty());
        // A second delete on the empty table counts 0 rows.
        assertEquals(Integer.valueOf(0), helper.deleteAllSongs());
    }
}
