package com.ralvotec;

public final class R {

}
