// Stand-in for BluetoothKit (com.inuker.bluetooth.library): a BLE scan of a given length.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    final int duration;
    final int times;

    private SearchRequest(int duration, int times) {
        this.duration = duration;
        this.times = times;
    }

    /**
     * BluetoothKit runs times separate scans; this stub runs one scan lasting duration times
     * times.
     */
    public int getDuration() {
        return duration * times;
    }

    public static class Builder {
        private int duration = 10000;
        private int times = 1;

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            this.duration = duration;
            this.times = times;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration, times);
        }
    }
}
