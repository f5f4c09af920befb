package Exodus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Storage {	
	
	public Storage() {
	}
	
	/**
	 * This method will read a record and return its data as a byte array
	 * @param fName	  The name of the record store
	 * @param nRecord Read from which record in record store
	 * @return the record data, or null if there is none
	 */
	
	public byte[] LoadByteArray(String fName, int nRecord) {
        byte[] buff = null;
        RecordStore rs = null;
        try{
            rs = RecordStore.openRecordStore(fName, true);
            // An empty store gets one empty placeholder record so that record id 1 exists later.
            // The call still returns null.
            if(rs.getNumRecords() == 0) {
            	rs.addRecord(null, 0, 0);
            	return null;            	
            }
            
            // Record ids in a RecordStore start at 1, so nRecord must be between 1 and the record
            // count. An empty record gives null.
            buff = rs.getRecord(nRecord); //nRow
            rs.closeRecordStore();
            if(buff == null) return null;
        } catch (RecordStoreException re) {
        	return null;
        } finally {
            if(rs!=null){
                try{ 
                	rs.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
        return buff;
    }
	
	/**
	 * This method will read some int data and save to a int array then return it 
	 * @param fName	  The name of the record store
	 * @param size	  Size of the return array
	 * @param nRecord Read from which record in record store
	 * @return the read values, or null on a record store error
	 */
	
	public int[] LoadInt(String fName, int size, int nRecord) {
        RecordStore rs = null;
        ByteArrayInputStream bin = null;
        DataInputStream din = null;
        byte[] data;
        int[] buff = new int[size];
        try{
            rs = RecordStore.openRecordStore(fName, true);
            // On an empty store the caller gets an all-zero array of the requested size, not null.
            if(rs.getNumRecords()==0){
            	rs.addRecord(null, 0, 0);
            } else {
            	data = rs.getRecord(nRecord); //nRow
            	if(data != null){
                    try {                    	
                         bin = new ByteArrayInputStream(data);
                         din = new DataInputStream(bin);

                         // Reads exactly size ints. If the record is shorter, readInt throws, the
                         // IOException is swallowed, and the rest of the array stays 0.
                         for(int i=0; i<size; ++i){
                        	 buff[i] = din.readInt();                        	             
                         }
                         
                         if(din != null) din.close();
                    } catch (IOException e) { }
                    
            	}
            }
        } catch (RecordStoreException re) {
        	// Only a record store failure returns null; short or missing data still returns the
        	// array.
        	return null;
        } finally {
            if(din != null){
                try {
                	din.close();
                } catch (Exception e) {
                }
            }
            
            if(rs!=null){
                try{ 
                	rs.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
        return buff;
    }
	
	/**
	 * This method will save a byte array to the record store
	 * @param fName 	The name of the record store
	 * @param newData	Array of bytes which want to save
	 * @param nRecord	Save to which record in record store
	 * @return true if saved, false on error
	 */
	
	public boolean SaveByteArray(String fName, byte[] newData, int nRecord) {
        RecordStore rs=null;
        try{        	
   		 	rs = RecordStore.openRecordStore(fName,true);   		 	
   		 	// Pads the store with empty records until id nRecord exists, because setRecord needs
   		 	// an existing id.
   		 	while(rs.getNumRecords() < nRecord) {
   		 		rs.addRecord(null, 0, 0);
   		 	}
   		 	// A null newData throws here and makes the method return false; a zero-length array
   		 	// stores an empty record.
   		 	rs.setRecord(nRecord, newData, 0, newData.length); //nRow
   		 	rs.closeRecordStore();
   		 	return true;
        } catch(Exception e) {
                return false;
        }
        finally {
            if(rs!=null) {
                try{ 
                	rs.closeRecordStore();
                }catch(Exception e) {
                }
            }       

        }       
    }
	
	/**
	 * This method will save a string to the record
	 * @param fName 	The name of the record store
	 * @param newData	String which want to save
	 * @param nRecord	Save to which record in record store
	 * @return true if saved, false on error
	 */
	
	public boolean SaveString(String fName, String newData, int nRecord) {
        RecordStore rs=null;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        try{        	     		 		
        		// writeUTF adds a 2-byte length prefix before the modified UTF-8 bytes, so the
        		// stored record is not plain text.
        		dout.writeUTF(newData);
                byte[] data = bout.toByteArray();
                
                rs = RecordStore.openRecordStore(fName, true);
                while(rs.getNumRecords() < nRecord) {
	   		 		rs.addRecord(null, 0, 0);
	   		 	}
                
                rs.setRecord(nRecord, data, 0, data.length); //nRow  
   		 		
                
        } catch(Exception e) {
                return false;
        }
        finally {
            try{
                dout.flush();
                dout.close();
            }
            catch(Exception e){
            }

            if(rs!=null) {
                try{ 
                	rs.closeRecordStore();
                }catch(Exception e) {
                }
            }          
        }
        // Reached only when every step in the try block succeeded; any exception returns false
        // first.
        return true;
    }


	/**
	 * This method will save a number of integer to the record
	 * @param fName 	The name of the record store
	 * @param newData	array of Integer which want to save
	 * @param nRecord	Save to which record in record store
	 * @return true if saved, false on error
	 */
	
	public boolean SaveInt(String fName, int[] newData, int nRecord) {
        RecordStore rs=null;
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        try{
   		 	rs = RecordStore.openRecordStore(fName, true);
   		 	while(rs.getNumRecords() < nRecord) {
   		 		rs.addRecord(null, 0, 0);
   		 	}
   		 		// Each value is stored as 4 big-endian bytes, matching the readInt loop in
   		 		// LoadInt. For example, 3 values make a 12-byte record.
   		 		for(int i=0; i<newData.length; ++i){
        			dout.writeInt(newData[i]);
        		}
            
                byte[] data = bout.toByteArray();
                rs.setRecord(nRecord, data, 0, data.length); //nRow
                
        }catch(Exception e) {
                return false;
        }
        finally {
            try{
                dout.flush();
                dout.close();
            }catch(Exception e){
            }

            if(rs!=null) {
                try{ 
                	rs.closeRecordStore();
                }catch(Exception e) {
                }
            }
        }
        return true;
    }
	
	/**
	 * This method will load a String data from the record
	 * @param fName 	The name of the record store
	 * @param nRecord	Read from which record in record store 
	 * @return String data
	 */
	
	public String GetStringData(String fName, int nRecord) throws IOException {
		// Reads back what SaveString wrote with writeUTF. A missing or empty record gives null
		// from LoadByteArray, which makes this throw.
		return new DataInputStream(new ByteArrayInputStream(LoadByteArray(fName, nRecord))).readUTF();
	}
	
	/**
	 * This method will return the number of records in the record store
	 * @param fName 	The name of the record store
	 * @return number of records, or 0 on error
	 */
	
	public int GetNumRecord(String fName)
	{
		 RecordStore rs=null;
		    try{		    	
   		 		// Opening with create set to true means an unknown name makes a new empty store
   		 		// and returns 0.
   		 		rs = RecordStore.openRecordStore(fName, true);
   		 		return rs.getNumRecords();
   		 	}catch(Exception e){
              return 0;
            }
    		finally{
                try{
                    if(rs!=null){
                            rs.closeRecordStore();
                    }
                }catch(Exception e){
                }
            }       

	}
	
	/**
	 * This method will delete the record store
	 * @param fName 	The name of the record store	 
	 */
	
	public void DeleteData(String fName)
	{
		try{
			// Deletion fails if the store is still open or does not exist; the error is only
			// printed.
			RecordStore.deleteRecordStore(fName);
		}catch(Exception e){
			System.out.println("Delete Record Error!!!");
		}
	}
}
