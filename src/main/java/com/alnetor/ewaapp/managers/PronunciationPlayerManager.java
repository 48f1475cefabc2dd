/*
 * Preloads and plays pronunciation audio through a Speaker, given URL strings. Both prepare
 * overloads collect strings, from each word's audio or from a single item, and pass them to
 * prepareWithPath, which turns them into URLs before asking the Speaker to prepare them, while
 * play speaks one URL. Speaker failures are only logged and malformed strings are dropped, so
 * callers get no failure signal.
 */
package com.alnetor.ewaapp.managers;

import com.alnetor.ewaapp.ui.models.WordViewModel;
import com.alnetor.ewaapp.utils.speaking.Speaker;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class PronunciationPlayerManager {

    private final Speaker speaker;

    @Inject
    PronunciationPlayerManager(Speaker speaker) {
        this.speaker = speaker;
    }

    public void prepare(List<WordViewModel> items) {
        List<String> urls = new ArrayList<>();
        for (WordViewModel wordViewModel : items) {
            // A null audio value is added as is and later dropped when building its URL fails.
            urls.add(wordViewModel.getAudio());
        }
        prepareWithPath(urls);
    }

    public void prepare(String item) {
        List<String> urls = new ArrayList<>();
        urls.add(item);
        prepareWithPath(urls);
    }

    public void play(String url) {
        try {
            // Subscribing starts the speech; success needs no action, and an asynchronous failure
            // is logged at info level.
            speaker.speak(new URL(url))
                    .subscribe(() -> {
                    }, e -> {
                        Timber.i(e);
                    });
        } catch (Throwable e) {
            // an invalid URL is silently ignored
        }
    }

    private void prepareWithPath(List<String> items) {
        List<URL> urls = new ArrayList<>();
        for (String path : items) {
            try {
                urls.add(new URL(path));
            } catch (Throwable e) {
                // invalid paths are skipped
            }
        }
        // The Speaker is still called when every path was skipped, then with an empty list.
        speaker.prepare(urls)
                .subscribe(() -> {
                }, e -> {
                    Timber.i(e);
                });
    }

}
