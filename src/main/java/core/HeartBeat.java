package core;

/** One stored measurement: bpm as "72 Bpm", date as dd-MM-yyyy, time as HH:mm. */
public class HeartBeat {
    public final String bpm;
    public final String date;
    public final String time;
    public final int id;
    public final String summary;
    public final String tag;
    public final String graph;

    public HeartBeat(String bpm, String date, String time, int id, String summary, String tag, String graph) {
        this.bpm = bpm;
        this.date = date;
        this.time = time;
        this.id = id;
        this.summary = summary;
        this.tag = tag;
        this.graph = graph;
    }
}
