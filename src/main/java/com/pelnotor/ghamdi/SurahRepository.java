/*
 * Holds a fixed table of 115 titles and a caller-supplied list of file paths, and joins the two by
 * position into key-value maps. The constructor fills surahNames and copies it into songTitles,
 * leaving songPaths empty. A caller then hands over paths with setSongPaths and calls
 * buildSongMaps, which refills the shared songMaps list with one map per path. Path i is always
 * paired with title i, so the order of the path list decides which title each file gets. Getters
 * and setters hand the lists over by reference, with no copying.
 */
package com.pelnotor.ghamdi;

import java.util.ArrayList;
import java.util.HashMap;

public class SurahRepository {
    /**
     * Paths supplied by the caller; this list is empty after construction, and its size alone sets
     * how many maps buildSongMaps makes.
     */
    ArrayList<String> songPaths;
    /**
     * Filled by the constructor with all 115 entries of surahNames, in array order.
     */
    ArrayList<String> songTitles;

  


    /**
     * Kept across calls. Each buildSongMaps call refills it, and the same list object is returned
     * each time.
     */
    private ArrayList<HashMap< String, String >> songMaps;



    /**
     * Indexes 0 to 114; the constructor fills every slot before copying them into songTitles.
     */
    String[] surahNames = new String[115];
    /**
     * Builds three empty lists, fills surahNames, then copies it into songTitles; songPaths stays
     * empty, so buildSongMaps returns an empty list until paths are set.
     */
    public SurahRepository() {
        songPaths = new ArrayList<String>();
        songTitles = new ArrayList<String>();
        songMaps = new ArrayList<HashMap< String, String >>();

        // Each of slots 0 to 113 holds a Latin-letter name, a space, then escaped characters; a
        // title's position here is the position of the path it pairs with.
        surahNames [0] = "Al-Faatiha \u0627\u0644\u0641\u0627\u062A\u062D\u0629";
        surahNames [1] = "Al-Baqara \u0627\u0644\u0628\u0642\u0631\u0629";
        surahNames [2] = "Aal-i-Imraan \u0622\u0644 \u0639\u0645\u0631\u0627\u0646";
        surahNames [3] = "An-Nisaa \u0627\u0644\u0646\u0633\u0627\u0621";

        surahNames [4] = "Al-Maaida \u0627\u0644\u0645\u0627\u0626\u062F\u0629";
        surahNames [5] = "Al-An'aam \u0627\u0644\u0623\u0646\u0639\u0627\u0645";

        surahNames [6] = "Al-A'raaf \u0627\u0644\u0623\u0639\u0631\u0627\u0641";
        surahNames [7] = "Al-Anfaal \u0627\u0644\u0623\u0646\u0641\u0627\u0644";
        surahNames [8] = "At-Tawba \u0627\u0644\u062A\u0648\u0628\u0629";
        surahNames [9] = "Yunus \u064A\u0648\u0646\u0633";
        surahNames [10] = "Hud \u0647\u0648\u062F";

        surahNames [11] = "Yusuf \u064A\u0648\u0633\u0641";
        surahNames [12] = "Ar-Ra'd \u0627\u0644\u0631\u0639\u062F";
        surahNames [13] = "Ibrahim \u0625\u0628\u0631\u0627\u0647\u064A\u0645";
        surahNames [14] = "Al-Hijr \u0627\u0644\u062D\u062C\u0631";

        surahNames [15] = "An-Nahl \u0627\u0644\u0646\u062D\u0644";
        surahNames [16] = "Al-Israa \u0627\u0644\u0625\u0633\u0631\u0627\u0621";
        surahNames [17] = "Al-Kahf \u0627\u0644\u0643\u0647\u0641";
        surahNames [18] = "Maryam \u0645\u0631\u064A\u0645";
        surahNames [19] = "Taa-Haa \u0637\u0647";

        surahNames [20] = "Al-Anbiyaa \u0627\u0644\u0623\u0646\u0628\u064A\u0627\u0621";
        surahNames [21] = "Al-Hajj \u0627\u0644\u062D\u062C";
        surahNames [22] = "Al-Muminoon \u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646";
        surahNames [23] = "An-Noor \u0627\u0644\u0646\u0648\u0631";
        surahNames [24] = "Al-Furqaan \u0627\u0644\u0641\u0631\u0642\u0627\u0646";

        surahNames [25] = "Ash-Shu'araa \u0627\u0644\u0634\u0639\u0631\u0627\u0621";
        surahNames [26] = "An-Naml \u0627\u0644\u0646\u0645\u0644";
        surahNames [27] = "Al-Qasas \u0627\u0644\u0642\u0635\u0635";
        surahNames [28] = "Al-Ankaboot \u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062A";
        surahNames [29] = "Ar-Room \u0627\u0644\u0631\u0648\u0645";

        surahNames [30] = "Luqman \u0644\u0642\u0645\u0627\u0646";
        surahNames [31] = "As-Sajda \u0627\u0644\u0633\u062C\u062F\u0629";
        surahNames [32] = "Al-Ahzaab \u0627\u0644\u0623\u062D\u0632\u0627\u0628";
        surahNames [33] = "Saba \u0633\u0628\u0623";
        surahNames [34] = "Faatir \u0641\u0627\u0637\u0631";

        surahNames [35] = "Yaseen \u064A\u0633";
        surahNames [36] = "As-Saaffaat \u0627\u0644\u0635\u0627\u0641\u0627\u062A";
        surahNames [37] = "Saad \u0635";
        surahNames [38] = "Az-Zumar \u0627\u0644\u0632\u0645\u0631";
        surahNames [39] = "Al-Ghaafir \u063A\u0627\u0641\u0631";

        surahNames [40] = "Fussilat \u0641\u0635\u0644\u062A";
        surahNames [41] = "Ash-Shura \u0627\u0644\u0634\u0648\u0631\u0649";
        surahNames [42] = "Az-Zukhruf \u0627\u0644\u0632\u062E\u0631\u0641";
        surahNames [43] = "Ad-Dukhaan \u0627\u0644\u062F\u0651\u062E\u0627\u0646";
        surahNames [44] = "Al-Jaathiya \u0627\u0644\u062C\u0627\u062B\u064A\u0629";

        surahNames [45] = "Al-Ahqaf \u0627\u0644\u0623\u062D\u0642\u0627\u0641";
        surahNames [46] = "Muhammad \u0645\u062D\u0645\u062F";
        surahNames [47] = "Al-Fath \u0627\u0644\u0641\u062A\u062D";
        surahNames [48] = "Al-Hujuraat \u0627\u0644\u062D\u062C\u0631\u0627\u062A";
        surahNames [49] = "Qaaf \u0642";

        surahNames [50] = "Adh-Dhaariyat \u0627\u0644\u0630\u0627\u0631\u064A\u0627\u062A";
        surahNames [51] = "At-Tur \u0627\u0644\u0637\u0648\u0631";
        surahNames [52] = "An-Najm \u0627\u0644\u0646\u062C\u0645";
        surahNames [53] = "Al-Qamar \u0627\u0644\u0642\u0645\u0631";
        surahNames [54] = "Ar-Rahmaan \u0627\u0644\u0631\u062D\u0645\u0646";

        surahNames [55] = "Al-Waaqia \u0627\u0644\u0648\u0627\u0642\u0639\u0629";
        surahNames [56] = "Al-Hadid \u0627\u0644\u062D\u062F\u064A\u062F";
        surahNames [57] = "Al-Mujaadila \u0627\u0644\u0645\u062C\u0627\u062F\u0644\u0629";
        surahNames [58] = "Al-Hashr \u0627\u0644\u062D\u0634\u0631";


        surahNames [59] = "Al-Mumtahana \u0627\u0644\u0645\u0645\u062A\u062D\u0646\u0629";
        surahNames [60] = "As-Saff \u0627\u0644\u0635\u0641";

        surahNames [61] = "Al-Jumu'a \u0627\u0644\u062C\u0645\u0639\u0629";
        surahNames [62] = "Al-Munaafiqoon \u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646";
        surahNames [63] = "At-Taghaabun \u0627\u0644\u062A\u063A\u0627\u0628\u0646";
        surahNames [64] = "At-Talaaq \u0627\u0644\u0637\u0644\u0627\u0642";
        surahNames [65] = "At-Tahrim \u0627\u0644\u062A\u062D\u0631\u064A\u0645";

        surahNames [66] = "Al-Mulk \u0627\u0644\u0645\u0644\u0643";
        surahNames [67] = "Al-Qalam \u0627\u0644\u0642\u0644\u0645";
        surahNames [68] = "Al-Haaqqa \u0627\u0644\u062D\u0627\u0642\u0629";
        surahNames [69] = "Al-Ma'aarij \u0627\u0644\u0645\u0639\u0627\u0631\u062C";
        surahNames [70] = "Nooh \u0646\u0648\u062D";

        surahNames [71] = "Al-Jinn \u0627\u0644\u062C\u0646";
        surahNames [72] = "Al-Muzzammil \u0627\u0644\u0645\u0632\u0645\u0644";
        surahNames [73] = "Al-Muddaththir \u0627\u0644\u0645\u062F\u062B\u0631";
        surahNames [74] = "Al-Qiyaama \u0627\u0644\u0642\u064A\u0627\u0645\u0629";
        surahNames [75] = "Al-Insaan \u0627\u0644\u0625\u0646\u0633\u0627\u0646";

        surahNames [76] = "Al-Mursalaat \u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062A";
        surahNames [77] = "An-Naba \u0627\u0644\u0646\u0628\u0623";
        surahNames [78] = "An-Naazi'aat \u0627\u0644\u0646\u0627\u0632\u0639\u0627\u062A";
        surahNames [79] = "Abasa \u0639\u0628\u0633";
        surahNames [80] = "At-Takwir \u0627\u0644\u062A\u0643\u0648\u064A\u0631";

        surahNames [81] = "Al-Infitaar \u0627\u0644\u0625\u0646\u0641\u0637\u0627\u0631";
        surahNames [82] = "Al-Mutaffifin \u0627\u0644\u0645\u0637\u0641\u0641\u064A\u0646";
        surahNames [83] = "Al-Inshiqaaq \u0627\u0644\u0625\u0646\u0634\u0642\u0627\u0642";
        surahNames [84] = "Al-Burooj \u0627\u0644\u0628\u0631\u0648\u062C";

        surahNames [85] = "At-Taariq \u0627\u0644\u0637\u0627\u0631\u0642";
        surahNames [86] = "Al-A'laa \u0627\u0644\u0623\u0639\u0644\u0649";
        surahNames [87] = "Al-Ghaashiya \u0627\u0644\u063A\u0627\u0634\u064A\u0629";
        surahNames [88] = "Al-Fajr \u0627\u0644\u0641\u062C\u0631";
        surahNames [89] = "Al-Balad \u0627\u0644\u0628\u0644\u062F";

        surahNames [90] = "Ash-Shams \u0627\u0644\u0634\u0645\u0633";
        surahNames [91] = "Al-Lail \u0627\u0644\u0644\u064A\u0644";
        surahNames [92] = "Ad-Dhuhaa \u0627\u0644\u0636\u062D\u0649";
        surahNames [93] = "Ash-Sharh \u0627\u0644\u0634\u0631\u062D";
        surahNames [94] = "At-Tin \u0627\u0644\u062A\u064A\u0646";

        surahNames [95] = "Al-Alaq \u0627\u0644\u0639\u0644\u0642";
        surahNames [96] = "Al-Qadr \u0627\u0644\u0642\u062F\u0631";
        surahNames [97] = "Al-Bayyina \u0627\u0644\u0628\u064A\u0646\u0629";
        surahNames [98] = "Az-Zalzala \u0627\u0644\u0632\u0644\u0632\u0644\u0629";
        surahNames [99] = "Al-Aadiyaat \u0627\u0644\u0639\u0627\u062F\u064A\u0627\u062A";

        surahNames [100] = "Al-Qaari'a \u0627\u0644\u0642\u0627\u0631\u0639\u0629";
        surahNames [101] = "At-Takaathur \u0627\u0644\u062A\u0643\u0627\u062B\u0631";
        surahNames [102] = "Al-Asr \u0627\u0644\u0639\u0635\u0631";
        surahNames [103] = "Al-Humaza \u0627\u0644\u0647\u0645\u0632\u0629";
        surahNames [104] = "Al-Fil \u0627\u0644\u0641\u064A\u0644";

        surahNames [105] = "Quraish \u0642\u0631\u064A\u0634";
        surahNames [106] = "Al-Maa'un \u0627\u0644\u0645\u0627\u0639\u0648\u0646";
        surahNames [107] = "Al-Kawthar \u0627\u0644\u0643\u0648\u062B\u0631";
        surahNames [108] = "Al-Kaafiroon \u0627\u0644\u0643\u0627\u0641\u0631\u0648\u0646";
        surahNames [109] = "An-Nasr \u0627\u0644\u0646\u0635\u0631";

        surahNames [110] = "Al-Masad \u0627\u0644\u0645\u0633\u062F";
        surahNames [111] = "Al-Ikhlaas \u0627\u0644\u0625\u062E\u0644\u0627\u0635";
        surahNames [112] = "Al-Falaq \u0627\u0644\u0641\u0644\u0642";
        surahNames [113] = "An-Naas \u0627\u0644\u0646\u0627\u0633";
        // The last slot, 114, holds escaped characters only, with no Latin-letter name in front.
        surahNames [114] = "\u062F\u0639\u0627\u0621 \u062E\u062A\u0645 \u0627\u0644\u0642\u0631\u0622\u0646";

        // Copies in order, so songTitles.get(i) equals surahNames[i] for i from 0 to 114, and the
        // list ends with 115 entries.
        for (int i=0; i<surahNames.length; i++) {
            songTitles.add(surahNames[i]);

        }




    }

    /**
     * Pairs paths and titles by position. For paths [a.mp3, b.mp3] it yields two maps:
     * {songPath=a.mp3, songTitle=surahNames[0]} and {songPath=b.mp3, songTitle=surahNames[1]}.
     * With 116 paths, songTitles.get(115) throws IndexOutOfBoundsException. An empty path list
     * gives an empty result.
     */
    public ArrayList<HashMap< String, String >> buildSongMaps(){

        // Clearing first keeps maps from an earlier call from piling up; since the list object is
        // shared, a result a caller kept from before now shows the new contents.
        songMaps.clear();

        // The bound is songPaths.size(), not songTitles.size(), so titles beyond the last path are
        // left out.
        for (int i=0; i<songPaths.size(); i++){

            // A fresh map for each entry, so changing one entry's map does not change another's.
            HashMap< String, String > song = new HashMap< String, String >();
            // The key names songPath and songTitle are the ones readers of these maps must use.
            song.put( "songPath", songPaths.get(i));
            song.put( "songTitle", songTitles.get(i));
            // Adding each song to the list
            songMaps.add(song);


        }
        // return songs list array
        return songMaps;


    }

    /**
     * Stores the caller's list itself; later changes the caller makes to it show up in the next
     * buildSongMaps call.
     */
    public void setSongPaths( ArrayList<String> songs)
    {
        this.songPaths = songs;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this repository.
     */
    public ArrayList<String> getSongPaths(){
        return this.songPaths;
    }

    /**
     * Replaces the constructor-filled titles with the caller's list, while surahNames keeps its
     * values; buildSongMaps then reads the new list, which needs at least as many entries as
     * songPaths.
     */
    public void setSongTitles( ArrayList<String> songTitles)
    {
        this.songTitles = songTitles;
    }

    /**
     * Returns the live list; it holds the 115 constructor titles unless setSongTitles has replaced
     * it.
     */
    public ArrayList<String> getSongTitles(){
        return this.songTitles;
    }

}
