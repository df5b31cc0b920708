/*
 * Represents a plate holding an ordered list of games, with three extra setters that reorder the
 * given list before storing it. setGames0 and setGames1 sort the positive ranks using the Game
 * ordering, then place the rank-0 games after them (shuffled in setGames0, in their original order
 * in setGames1), and finally the sorted negative ranks. setGames2 instead adds random noise to
 * every rank and sorts once. Each of the three changes the list it receives and stores that same
 * list object.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Plate implements Serializable {

    /**
     * id : 10009
     * indexNum : 1
     * name : 1112
     * plateStyle : 1
     * games :
     */

    private long id;
    private int indexNum;
    private String name;
    private int plateStyle;
    private List<Game> games;

    public List<Game> getGames() {
        return games;
    }

    public long getId() {
        return id;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public String getName() {
        return name;
    }

    public int getPlateStyle() {
        return plateStyle;
    }

    public void setGames(List<Game> games) {
        this.games = games;
    }

    public void setGames0(List<Game> value) {
        List<Game> zeroGameList = new ArrayList<>();
        List<Game> negativeGameList = new ArrayList<>();
        // Removes zero and negative ranks from the caller's list in place, so the list has to be
        // modifiable, and the caller sees the reordering too.
        Iterator<Game> it = value.iterator();
        while (it.hasNext()) {
            Game next = it.next();
            if (next.getRank() == 0) {
                zeroGameList.add(next);
                it.remove();
            } else if (next.getRank() < 0) {
                negativeGameList.add(next);
                it.remove();
            }
        }
        Collections.sort(value);
        // Only the rank-0 group is shuffled, so its position in the result stays fixed while its
        // internal order changes from call to call.
        Collections.shuffle(zeroGameList);
        value.addAll(zeroGameList);
        Collections.sort(negativeGameList);
        value.addAll(negativeGameList);
        this.games = value;
    }

    public void setGames1(List<Game> value) {
        List<Game> zeroGameList = new ArrayList<>();
        List<Game> negativeGameList = new ArrayList<>();
        Iterator<Game> it = value.iterator();
        while (it.hasNext()) {
            Game next = it.next();
            if (next.getRank() == 0) {
                zeroGameList.add(next);
                it.remove();
            } else if (next.getRank() < 0) {
                negativeGameList.add(next);
                it.remove();
            }
        }
        Collections.sort(value);
        value.addAll(zeroGameList);
        Collections.sort(negativeGameList);
        value.addAll(negativeGameList);
        this.games = value;
    }

    public void setGames2(List<Game> value) {
        int i;
        Random random = new Random();
        for(Game game : value) {
            i = random.nextInt(1000);
            // Multiplies the rank by 1000 and adds 0 to 999, so rank 3 becomes 3000 to 3999 and a
            // tie between two rank-3 games is broken at random; rank -2 becomes -2000 to -1001.
            // The Game objects themselves are changed, so a second call scales the ranks again.
            game.setRank(game.getRank() * 1000 + i);
        }
        Collections.sort(value);
        this.games = value;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlateStyle(int plateStyle) {
        this.plateStyle = plateStyle;
    }

    @Override
    public String toString() {
        return "Plate{" +
                "id=" + id +
                ", indexNum=" + indexNum +
                ", name='" + name + '\'' +
                ", plateStyle=" + plateStyle +
                ", games=" + games +
                '}';
    }
}
