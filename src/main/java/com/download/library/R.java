package com.download.library;

public final class R {
    private R() {
    }
    public static final class xml {
        public static final int download_files_public = 2131951616;

        private xml() {
        }
    }

    public static final class string {
        public static final int download_click_open;
        public static final int download_coming_soon_download;
        public static final int download_current_downloaded_length;
        public static final int download_current_downloading_progress;
        public static final int download_download_fail;
        public static final int download_file_download;
        public static final int download_paused;
        public static final int download_tips;
        public static final int download_trickter;

        static {
            download_click_open = 2131755187;
            download_coming_soon_download = 2131755188;
            download_current_downloaded_length = 2131755189;
            download_current_downloading_progress = 2131755190;
            download_download_fail = 2131755191;
            download_file_download = 2131755194;
            download_paused = 2131755198;
            download_tips = 2131755200;
            download_trickter = 2131755201;
        }

        private string() {
        }
    }
}
