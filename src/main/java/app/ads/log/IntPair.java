package app.ads.log;

public class IntPair {
    public int first;

    public int second;

    public IntPair(int two, int one) {
        this.second = one;
        this.first = two;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }
}
