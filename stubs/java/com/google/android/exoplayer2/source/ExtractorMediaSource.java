/*
 * Wraps one ProgressiveMediaSource built from a URI and passes the media item, periods and
 * timeline updates to it; its factory accepts only an extractors factory besides the data source
 * factory.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Stand-in for a media source that ExoPlayer 2.14.2 no longer has: a progressive source for a
 * URI, which hands all its work on to a ProgressiveMediaSource.
 */
public final class ExtractorMediaSource extends CompositeMediaSource<Void> {

    private final ProgressiveMediaSource progressive;

    private ExtractorMediaSource(ProgressiveMediaSource progressive) {
        this.progressive = progressive;
    }

    @Override
    public MediaItem getMediaItem() {
        return progressive.getMediaItem();
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        prepareChildSource(null, progressive);
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return progressive.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        progressive.releasePeriod(mediaPeriod);
    }

    public static final class Factory {

        private final ProgressiveMediaSource.Factory progressiveFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public Factory setExtractorsFactory(ExtractorsFactory extractorsFactory) {
            progressiveFactory.setExtractorsFactory(extractorsFactory);
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(progressiveFactory.createMediaSource(MediaItem.fromUri(uri)));
        }
    }
}
