package app.ads.log;

public class IntPair {
    public int first;

    public int second;

    public IntPair(int first, int second) {
        this.second = second;
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
