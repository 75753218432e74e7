/*
 * One recorded event pairing a sound id with its time value.
 */
package pl.zenvaro.besthammondpiano.filemanage;

public class RecordItem {
    public int id;
    public long time;

    public RecordItem(int id, long time) {
        this.id = id;
        this.time = time;
    }
}
