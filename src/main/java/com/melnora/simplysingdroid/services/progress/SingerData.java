package com.melnora.simplysingdroid.services.progress;

import androidx.annotation.Keep;

import com.melnora.simplysingdroid.model.singer.SingerRange;
import com.melnora.simplysingdroid.model.song.LibrarySongData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One singer's progress, kept as JSON in preferences and synced with the backend per profile. */
@Keep
public class SingerData {
    public boolean finishedOnboarding;
    public int yearOfBirth;
    public String sex;
    public String voiceType;
    public SingerRange range;
    // The habitual pitch the vocal range test measured (TextPlacement 0).
    public double habitualPitch;
    public Map<String, LibrarySongData> songs = new LinkedHashMap<>();
    public List<String> seenEvents = new ArrayList<>();
    /** How often the paywall was closed; the poll of non-buyers opens at a threshold. */
    public int closedPurchaseScreenCount;
    /** Journey item id to its progress in percent; 100 means completed. */
    public Map<String, Integer> journeyIdToProgress = new LinkedHashMap<>();

    /** Gson leaves absent collections null; this puts empty ones in their place. */
    public void initJourneyIdToProgressIfRequired() {
        if (journeyIdToProgress == null) journeyIdToProgress = new LinkedHashMap<>();
        if (songs == null) songs = new LinkedHashMap<>();
        if (seenEvents == null) seenEvents = new ArrayList<>();
    }

    /** Returns true when the item was not completed before. */
    public boolean setJourneyIDCompleted(String journeyId) {
        Integer previous = journeyIdToProgress.put(journeyId, 100);
        return previous == null || previous != 100;
    }

    public boolean isJourneyIDCompleted(String journeyId) {
        Integer progress = journeyIdToProgress.get(journeyId);
        return progress != null && progress == 100;
    }

    public boolean isEventSeen(String event) {
        return seenEvents.contains(event);
    }

    /** Returns true when the event was not seen before. */
    public boolean addSeenEvent(String event) {
        if (seenEvents.contains(event)) return false;
        seenEvents.add(event);
        return true;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public LibrarySongData getLibrarySongData(String songId) {
        return songs.get(songId);
    }

    public LibrarySongData getOrPutLibrarySongData(String songId) {
        LibrarySongData data = songs.get(songId);
        if (data == null) {
            data = new LibrarySongData(null, null, null);
            songs.put(songId, data);
        }
        return data;
    }

    public void putLibrarySongData(String songId, LibrarySongData data) {
        songs.put(songId, data);
    }

    public void clear() {
        finishedOnboarding = false;
        yearOfBirth = 0;
        sex = null;
        voiceType = null;
        range = null;
        habitualPitch = 0;
        songs.clear();
        seenEvents.clear();
        journeyIdToProgress.clear();
    }
}
