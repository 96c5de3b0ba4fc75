/*
 * Value holder with one int. Its only constructor sets that int to 0, so any two DataHolders are
 * equal and share a hash code, and toString yields "DataHolder(number=0)".
 */
package data.model;

public final class DataHolder {
    public final int number;

    public DataHolder() {
        this.number = 0;
    }



    public boolean equals( Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DataHolder)) {
            return false;
        }

        return this.number == ((DataHolder)other).number;
    }

    public int hashCode() {
        return Integer.hashCode(this.number);
    }

    @Override
    public String toString() {
        return new StringBuilder("DataHolder(number=").append(this.number).append(")").toString();
    }
}
