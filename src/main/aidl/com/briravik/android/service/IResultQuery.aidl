package com.briravik.android.service;

parcelable IResultQuery;
