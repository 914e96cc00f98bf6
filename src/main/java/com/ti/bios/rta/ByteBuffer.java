package com.ti.bios.rta;

import com.ti.dvt.rta.interfaces.IDataCollector;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Bytes arrive as whole arrays through put; retrievedData holds arrays already taken from the
 * queue plus tails of partial reads, and is drained before dataQ so byte order is kept.
 */
public class ByteBuffer implements IDataCollector {
    private LinkedBlockingQueue<byte[]> dataQ = null;
    private LinkedList<byte[]> retrievedData = null;

    public ByteBuffer() {
        dataQ = new LinkedBlockingQueue<byte[]>();
        retrievedData = new LinkedList<byte[]>();
    }

    public int available() throws java.io.IOException {
        int available = 0;

        Iterator<byte[]> iter = retrievedData.iterator();
        while (iter.hasNext()) {
            available += iter.next().length;
        }
        //
        // Take data from the Q which as yet hasn't been retrieved:
        //
        while(true) {
            byte[] buffer = dataQ.peek();

            if (buffer == null) {
                break;
            }
            try{
                // Each queued array moves into retrievedData, so the count covers every byte put
                // so far, unless the thread is interrupted.
                buffer = dataQ.take();
            }
            catch(InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
            retrievedData.add(buffer);
            available += buffer.length;
        }
        return (available);
    }
    
    public int read(byte[] buffer, int offset, int length)
        throws java.io.IOException
    {
        RTAFactory.debugPrint("DataCollector.read called.");
        if (length > buffer.length) {
            throw new IOException("The size of the request passed to " +
                "DataCollector.read is larger than the size of the buffer " +
                "passed to receive it.");
        }

        byte[] data = null;
        int bytesRead = 0;
 
        // Blocks until exactly length bytes are copied, so the call returns length, unless the
        // thread is interrupted: then it returns the bytes copied so far.
        while (bytesRead < length) {
            // the offset to store the read data
            int off = offset + bytesRead;
            // the number of bytes still missing from the request
            int remaining = length - bytesRead;
 
            if (retrievedData.size() != 0) {
                // Get data from previous reads:
                data = retrievedData.removeFirst();
            } else {
                // Get the data from the thread mailbox:
                try{ data = dataQ.take(); }catch(InterruptedException e) {e.printStackTrace();
                    Thread.currentThread().interrupt(); return bytesRead;}
            }

            // Example: 3 bytes remaining and an 8-byte array copy 3 and push the 5-byte tail to
            // the front.
            if (remaining < data.length) {
                // We can't satisfy the complete request with this
                // data buffer so we copy what we can:
                System.arraycopy(data, 0, buffer, off, remaining);
 
                // And we cache the data for later:
                byte[] tempBuf = new byte[data.length - remaining];
                System.arraycopy(data, remaining, tempBuf, 0, tempBuf.length);
                retrievedData.addFirst(tempBuf);
                 
                bytesRead += remaining;
            }
            else
            {
                // Copy the whole buffer, because the next step is a
                // get new data from the Q:
                System.arraycopy(data, 0, buffer, off, data.length);
 
                bytesRead += data.length;
            }
        }
  
        return bytesRead;
 
    }
 
    public void put(byte[] buffer) throws java.lang.InterruptedException {
        // The array is queued by reference, not copied, so it must not change after put.
        dataQ.put(buffer);
    }

    public void clear() {
        dataQ.clear();
        retrievedData.clear();
    }

}
