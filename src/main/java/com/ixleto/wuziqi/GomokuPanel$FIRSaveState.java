package com.ixleto.wuziqi;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi") class GomokuPanel$FIRSaveState extends View.BaseSavedState
{
  boolean gameOver;
  boolean blackTurn;
  List whiteStones;
  List blackStones;

  public static final Parcelable.Creator CREATOR = 
      new SaveStateCreator();

  public GomokuPanel$FIRSaveState(Parcelable superState)
  {
    super(superState);
  }

  public GomokuPanel$FIRSaveState(Parcel in)
  {
    super(in);
    gameOver = in.readInt() == 1;
    blackTurn = in.readInt() == 1;
    whiteStones = new ArrayList();
    blackStones = new ArrayList();
    in.readTypedList(whiteStones, Point.CREATOR);
    in.readTypedList(blackStones, Point.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    super.writeToParcel(out, flags);
    out.writeInt(gameOver ? 1 : 0);
    out.writeInt(blackTurn ? 1 : 0);
    out.writeTypedList(whiteStones);
    out.writeTypedList(blackStones);
  }
}
