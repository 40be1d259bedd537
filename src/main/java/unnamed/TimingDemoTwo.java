/*
 * Holds the same kinds of standalone methods as TimingDemo, in different numbers: nine spin loops,
 * eight current-Date getters, nine clock checks, six throw-and-wrap methods and eight static print
 * methods. No method reads shared state or calls another, and the two classes are independent of
 * each other. Editing one copy therefore leaves every other copy unchanged.
 */
package unnamed;

import java.util.Date;

public class TimingDemoTwo {
    
    /**
     * Performs ten iterations of an empty loop and leaves no state behind.
     */
    public void spinA() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinB() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinC() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinD() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinE() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinF() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinG() {
        for (int i = 0; i < 10; i++) {}
    }
    
    public void spinH() {
        for (int i = 0; i < 10; i++) {}
    }
    
    /**
     * Final spin method; the counter is local, so concurrent calls cannot interfere.
     */
    public void spinI() {
        for (int i = 0; i < 10; i++) {}
    }
    
    /**
     * A new Date is created on each call from the current system time; the method has no cache.
     */
    public Date currentDateA() {
        return new Date();
    }
    
    public Date currentDateB() {
        return new Date();
    }
    
    public Date currentDateC() {
        return new Date();
    }
    
    public Date currentDateD() {
        return new Date();
    }
    
    public Date currentDateE() {
        return new Date();
    }
    
    public Date currentDateF() {
        return new Date();
    }
    
    public Date currentDateG() {
        return new Date();
    }
    
    /**
     * Eight date methods here against four in TimingDemo, all with identical bodies.
     */
    public Date currentDateH() {
        return new Date();
    }
    
    /**
     * begin and the two comparisons come from three separate clock reads, so the branch taken
     * depends on when each read happens.
     */
    public void checkClockA() {
        long begin = System.currentTimeMillis();
        
        // True only when the system clock is adjusted backwards between the first and second
        // reads.
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            // Taken when the third read equals begin, which normally means no millisecond boundary
            // has passed yet.
            System.out.println(StringTable.get(""));
        } else {
            // Example: with begin 500, a second read of 501 fails the first test and a third read
            // of 501 fails the second, so this line runs; it also runs if the third read falls
            // before begin.
            System.out.println(StringTable.get(""));
        }
    }
    
    public void checkClockB() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    public void checkClockC() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    public void checkClockD() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    public void checkClockE() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    public void checkClockF() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    public void checkClockG() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    public void checkClockH() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    /**
     * Last of nine clock checks; output goes to System.out, so it interleaves with the print
     * methods' output.
     */
    public void checkClockI() {
        long begin = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < begin) {
            System.out.println(StringTable.get(""));
        } else if (System.currentTimeMillis() == begin) {
            System.out.println(StringTable.get(""));
        } else {
            System.out.println(StringTable.get(""));
        }
    }
    
    /**
     * Never returns normally: the checked Exception is thrown and caught at once, then rethrown
     * unchecked with the original as its cause.
     */
    public void throwWrappedA() {
        try {
            throw new java.lang.Exception(StringTable.get(""));
        } catch (java.lang.Exception x) {
            // RuntimeException(Throwable) sets its message to the cause's toString, so the
            // StringTable text appears in both exceptions.
            throw new java.lang.RuntimeException(x);
        }
    }
    
    public void throwWrappedB() {
        try {
            throw new java.lang.Exception(StringTable.get(""));
        } catch (java.lang.Exception x) {
            throw new java.lang.RuntimeException(x);
        }
    }
    
    public void throwWrappedC() {
        try {
            throw new java.lang.Exception(StringTable.get(""));
        } catch (java.lang.Exception x) {
            throw new java.lang.RuntimeException(x);
        }
    }
    
    public void throwWrappedD() {
        try {
            throw new java.lang.Exception(StringTable.get(""));
        } catch (java.lang.Exception x) {
            throw new java.lang.RuntimeException(x);
        }
    }
    
    public void throwWrappedE() {
        try {
            throw new java.lang.Exception(StringTable.get(""));
        } catch (java.lang.Exception x) {
            throw new java.lang.RuntimeException(x);
        }
    }
    
    /**
     * Last wrapper; a caller catching RuntimeException can reach the checked exception through
     * getCause.
     */
    public void throwWrappedF() {
        try {
            throw new java.lang.Exception(StringTable.get(""));
        } catch (java.lang.Exception x) {
            throw new java.lang.RuntimeException(x);
        }
    }
    
    /**
     * Static and independent of any instance; args is never read, so any array or null is
     * accepted.
     */
    public static void printNoticeA(String[] args) {
        System.out.println(StringTable.get(""));
    }
    
    public static void printNoticeB(String[] args) {
        System.out.println(StringTable.get(""));
    }
    
    public static void printNoticeC(String[] args) {
        System.out.println(StringTable.get(""));
    }
    
    public static void printNoticeD(String[] args) {
        System.out.println(StringTable.get(""));
    }
    
    public static void printNoticeE(String[] args) {
        System.out.println(StringTable.get(""));
    }
    
    public static void printNoticeF(String[] args) {
        System.out.println(StringTable.get(""));
    }
    
    public static void printNoticeG(String[] args) {
        System.out.println(StringTable.get(""));
    }
    
    /**
     * Last print method; each call writes exactly one line to standard output.
     */
    public static void printNoticeH(String[] args) {
        System.out.println(StringTable.get(""));
    }
}
