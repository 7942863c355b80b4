/*
 * Entry holding an episode list, ordered by how many episodes it has.
 */
package com.obleza.db.entity;

import java.util.ArrayList;

public class PlayInfoResponse implements Comparable<PlayInfoResponse> {
   
   public int id;
   public int down;
   
   public ArrayList<EpisodesResponse> episodes;
   
   @Override
   public int compareTo(PlayInfoResponse o) {
      // Returns the size difference, so 5 against 3 gives 2; a null list on either side, or a null
      // argument, gives 0.
      if(episodes!=null && o!=null && o.episodes!=null){
         int result = episodes.size()-o.episodes.size();
         return result;
      }
      return 0;
   }
}
