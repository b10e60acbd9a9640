-- The bundled database crl3.db: schema and seed rows (the build runs it through sqlite3)
PRAGMA user_version = 2;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE AppConfig (_id INTEGER PRIMARY KEY, param TEXT NOT NULL DEFAULT '', description TEXT NOT NULL DEFAULT '', value TEXT NOT NULL DEFAULT '', configure INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL DEFAULT 0, pv TEXT NOT NULL DEFAULT '');
CREATE TABLE AppData (_id INTEGER PRIMARY KEY, param TEXT NOT NULL DEFAULT '', description TEXT NOT NULL DEFAULT '', value TEXT NOT NULL DEFAULT '');
CREATE TABLE Teams (_id INTEGER PRIMARY KEY, name TEXT NOT NULL DEFAULT '', shortname TEXT NOT NULL DEFAULT '', cap TEXT NOT NULL DEFAULT '', owner TEXT NOT NULL DEFAULT '', coach TEXT NOT NULL DEFAULT '', span TEXT NOT NULL DEFAULT '', matches INTEGER NOT NULL DEFAULT 0, won INTEGER NOT NULL DEFAULT 0, lost INTEGER NOT NULL DEFAULT 0, tied INTEGER NOT NULL DEFAULT 0, noresult INTEGER NOT NULL DEFAULT 0, winner TEXT NOT NULL DEFAULT '', pls TEXT NOT NULL DEFAULT '', country TEXT NOT NULL DEFAULT '', ranking INTEGER NOT NULL DEFAULT 0, wcap TEXT NOT NULL DEFAULT '');
CREATE TABLE Player (_id INTEGER PRIMARY KEY, name TEXT NOT NULL DEFAULT '', teamId INTEGER NOT NULL DEFAULT 0, country TEXT NOT NULL DEFAULT '', age INTEGER NOT NULL DEFAULT 0, role INTEGER NOT NULL DEFAULT 0, specialrole INTEGER NOT NULL DEFAULT 0);
CREATE TABLE Fixture (_id INTEGER PRIMARY KEY, team1 TEXT NOT NULL DEFAULT '', t1 INTEGER NOT NULL DEFAULT 0, team2 TEXT NOT NULL DEFAULT '', t2 INTEGER NOT NULL DEFAULT 0, date TEXT NOT NULL DEFAULT '', time TEXT NOT NULL DEFAULT '', groupname TEXT NOT NULL DEFAULT '', groundname TEXT NOT NULL DEFAULT '', result TEXT NOT NULL DEFAULT '', country1 TEXT NOT NULL DEFAULT '', country2 TEXT NOT NULL DEFAULT '', country TEXT NOT NULL DEFAULT '', state TEXT NOT NULL DEFAULT '', res TEXT NOT NULL DEFAULT '', team1_score TEXT NOT NULL DEFAULT '', team2_score TEXT NOT NULL DEFAULT '');
CREATE TABLE Schedule (_id INTEGER PRIMARY KEY, date TEXT NOT NULL DEFAULT '', time TEXT NOT NULL DEFAULT '', t1 TEXT NOT NULL DEFAULT '', t2 TEXT NOT NULL DEFAULT '', result TEXT NOT NULL DEFAULT '', t1s TEXT NOT NULL DEFAULT '', t2s TEXT NOT NULL DEFAULT '', t1p TEXT NOT NULL DEFAULT '', t2p TEXT NOT NULL DEFAULT '');
CREATE TABLE Points (_id INTEGER PRIMARY KEY, gp TEXT NOT NULL DEFAULT '', tm TEXT NOT NULL DEFAULT '', year TEXT NOT NULL DEFAULT '', pd INTEGER NOT NULL DEFAULT 0, wn INTEGER NOT NULL DEFAULT 0, lt INTEGER NOT NULL DEFAULT 0, td INTEGER NOT NULL DEFAULT 0, nr INTEGER NOT NULL DEFAULT 0, rr REAL NOT NULL DEFAULT 0, pt INTEGER NOT NULL DEFAULT 0);
CREATE TABLE Commentary (_id INTEGER NOT NULL DEFAULT 0, rowId INTEGER NOT NULL DEFAULT 0, comment TEXT NOT NULL DEFAULT '');
CREATE TABLE MatchStats (_id INTEGER PRIMARY KEY, pId INTEGER NOT NULL DEFAULT 0, mId INTEGER NOT NULL DEFAULT 0, tId INTEGER NOT NULL DEFAULT 0, out TEXT NOT NULL DEFAULT '', r TEXT NOT NULL DEFAULT '', o TEXT NOT NULL DEFAULT '', m TEXT NOT NULL DEFAULT '', er TEXT NOT NULL DEFAULT '', w TEXT NOT NULL DEFAULT '', res TEXT NOT NULL DEFAULT '');
CREATE TABLE Groups (_id INTEGER PRIMARY KEY, name TEXT NOT NULL DEFAULT '');
CREATE TABLE History (_id INTEGER PRIMARY KEY, year TEXT NOT NULL DEFAULT '', tournament TEXT NOT NULL DEFAULT '', hostcountry TEXT NOT NULL DEFAULT '', result TEXT NOT NULL DEFAULT '', duration TEXT NOT NULL DEFAULT '', winner TEXT NOT NULL DEFAULT '', runnerup TEXT NOT NULL DEFAULT '', final TEXT NOT NULL DEFAULT '');
CREATE TABLE Grounds (_id INTEGER PRIMARY KEY, name TEXT NOT NULL DEFAULT '', country TEXT NOT NULL DEFAULT '', state TEXT NOT NULL DEFAULT '', capacity TEXT NOT NULL DEFAULT '', established TEXT NOT NULL DEFAULT '', firstmatch TEXT NOT NULL DEFAULT '', testmatches TEXT NOT NULL DEFAULT '', odimatches TEXT NOT NULL DEFAULT '');

INSERT INTO AppConfig (param, description, value, configure, type, pv) VALUES
 ('version', 'Version of the score data', '1', 0, 0, ''),
 ('livescoreupdate', 'Live score updates', '1', 1, 1, 'Enable, Disable'),
 ('tweetservice', 'Tweets from CLT20', '1', 1, 1, 'Enable, Disable'),
 ('notification', 'Notify score updates', '1', 1, 1, 'Enable, Disable'),
 ('vibration', 'Vibrate on score updates', '0', 1, 1, 'Enable, Disable'),
 ('dnfilelink', 'Address of the score update feed', 'http://localhost:8080/st.xml', 0, 3, '');

INSERT INTO AppData (param, description, value) VALUES
 ('flipdata', 'Ticker', 'Champions League T20 2011'),
 ('flipdata', 'Ticker', '19 Sep - 9 Oct 2011, India'),
 ('flipdata', 'Ticker', 'Final: Sun Oct 9, MA Chidambaram Stadium, Chennai');

INSERT INTO Teams (_id, name, shortname, cap, owner, coach, matches, won, lost, country) VALUES
 (1, 'Chennai Super Kings', 'CSK', 'MS Dhoni', 'India Cements', 'Stephen Fleming', 0, 0, 0, 'India'),
 (6, 'Kolkata Knight Riders', 'KKR', 'Gautam Gambhir', 'Red Chillies Entertainment', 'Trevor Bayliss', 2, 2, 0, 'India'),
 (7, 'Mumbai Indians', 'MI', 'Harbhajan Singh', 'Reliance Industries', 'Robin Singh', 0, 0, 0, 'India'),
 (10, 'Royal Challengers Bangalore', 'RCB', 'Daniel Vettori', 'United Breweries', 'Ray Jennings', 0, 0, 0, 'India'),
 (21, 'Somerset', 'SOM', 'Alfonso Thomas', 'Somerset County Cricket Club', 'Andy Hurry', 2, 1, 1, 'England'),
 (22, 'Leicestershire Foxes', 'LEI', 'Matthew Hoggard', 'Leicestershire County Cricket Club', 'Tim Boon', 2, 1, 1, 'England'),
 (41, 'Cape Cobras', 'COB', 'Justin Ontong', 'Cape Cobras', 'Richard Pybus', 0, 0, 0, 'South Africa'),
 (42, 'Warriors', 'WAR', 'Davy Jacobs', 'Warriors', 'Russell Domingo', 0, 0, 0, 'South Africa'),
 (61, 'New South Wales Blues', 'NSW', 'Simon Katich', 'Cricket NSW', 'Anthony Stuart', 0, 0, 0, 'Australia'),
 (62, 'South Australian Redbacks', 'SAR', 'Michael Klinger', 'South Australian Cricket Association', 'Darren Berry', 0, 0, 0, 'Australia'),
 (81, 'Ruhuna', 'RUH', 'Upul Tharanga', 'Sri Lanka Cricket', 'Champaka Ramanayake', 2, 0, 2, 'Sri Lanka'),
 (101, 'Trinidad & Tobago', 'T&T', 'Daren Ganga', 'Trinidad & Tobago Cricket Board', 'Gus Logie', 2, 2, 0, 'Trinidad & Tobago'),
 (121, 'Auckland Aces', 'AUK', 'Gareth Hopkins', 'Auckland Cricket', 'Paul Strang', 2, 0, 2, 'New Zealand');

INSERT INTO Player (_id, name, teamId, country, role, specialrole) VALUES
 (601, 'Gautam Gambhir', 6, 'India', 1, 5),
 (602, 'Manvinder Bisla', 6, 'India', 3, 0),
 (603, 'Jacques Kallis', 6, 'South Africa', 4, 0),
 (604, 'Manoj Tiwary', 6, 'India', 1, 0),
 (605, 'Yusuf Pathan', 6, 'India', 4, 0),
 (606, 'Ryan ten Doeschate', 6, 'Netherlands', 4, 0),
 (607, 'Shakib Al Hasan', 6, 'Bangladesh', 4, 0),
 (608, 'Rajat Bhatia', 6, 'India', 4, 0),
 (609, 'Brett Lee', 6, 'Australia', 2, 0),
 (610, 'Iqbal Abdulla', 6, 'India', 2, 0),
 (611, 'Lakshmipathy Balaji', 6, 'India', 2, 0),
 (612, 'Extras', 6, '', 0, 0),
 (2101, 'Craig Kieswetter', 21, 'England', 3, 0),
 (2102, 'Arul Suppiah', 21, 'Malaysia', 4, 0),
 (2103, 'James Hildreth', 21, 'England', 1, 0),
 (2104, 'Jos Buttler', 21, 'England', 1, 0),
 (2105, 'Peter Trego', 21, 'England', 4, 0),
 (2106, 'Roelof van der Merwe', 21, 'South Africa', 4, 0),
 (2107, 'Lewis Gregory', 21, 'England', 4, 0),
 (2108, 'Alfonso Thomas', 21, 'South Africa', 2, 5),
 (2109, 'Murali Kartik', 21, 'India', 2, 0),
 (2110, 'Steve Kirby', 21, 'England', 2, 0),
 (2111, 'Max Waller', 21, 'England', 2, 0),
 (2112, 'Extras', 21, '', 0, 0);

INSERT INTO Groups (name) VALUES ('Group A'), ('Group B'), ('Pool A'), ('Pool B');

INSERT INTO Grounds (name, country, state, capacity, established, firstmatch) VALUES
 ('M. Chinnaswamy Stadium', 'India', 'Bangalore', '40000', '1969', '1974'),
 ('MA Chidambaram Stadium', 'India', 'Chennai', '50000', '1916', '1934'),
 ('Rajiv Gandhi International Stadium', 'India', 'Hyderabad', '55000', '2003', '2005');

INSERT INTO History (year, tournament, hostcountry, result, duration, winner, runnerup, final) VALUES
 ('2008', 'Champions League Twenty20', 'India', 'Cancelled', '', '', '', ''),
 ('2009', 'Champions League Twenty20', 'India', 'New South Wales Blues won by 41 runs', '8 Oct - 23 Oct', 'New South Wales Blues', 'Trinidad & Tobago', 'Final at Hyderabad: NSW 159/9, T&T 118'),
 ('2010', 'Champions League Twenty20', 'South Africa', 'Chennai Super Kings won by 8 wickets', '10 Sep - 26 Sep', 'Chennai Super Kings', 'Warriors', 'Final at Johannesburg: Warriors 128/7, CSK 132/2');

INSERT INTO Points (gp, tm, year, pd, wn, lt, td, nr, rr, pt) VALUES
 ('Group A', 'Kolkata', '2011', 2, 2, 0, 0, 0, 1.21, 4),
 ('Group A', 'Somerset', '2011', 2, 1, 1, 0, 0, -0.43, 2),
 ('Group A', 'Auckland', '2011', 2, 0, 2, 0, 0, -0.84, 0),
 ('Group B', 'Trinidad', '2011', 2, 2, 0, 0, 0, 1.37, 4),
 ('Group B', 'Leicestershire', '2011', 2, 1, 1, 0, 0, -0.25, 2),
 ('Group B', 'Ruhuna', '2011', 2, 0, 2, 0, 0, -1.12, 0),
 ('Pool A', 'Bangalore', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool A', 'Somerset', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool A', 'Warriors', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool A', 'Kolkata', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool A', 'Redbacks', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool B', 'Mumbai', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool B', 'Chennai', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool B', 'NSW', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool B', 'Cobras', '2011', 0, 0, 0, 0, 0, 0, 0),
 ('Pool B', 'Trinidad', '2011', 0, 0, 0, 0, 0, 0, 0);

-- Fixture: _id, team1, t1, team2, t2, date, time, groupname, groundname, result, country1, country2, country, state, res, team1_score, team2_score
INSERT INTO Fixture VALUES (1, 'Kolkata Knight Riders', 6, 'Somerset', 21, 'Mon Sep 19', '16:00', 'Group A', 'Rajiv Gandhi International Stadium', 'Kolkata Knight Riders won by 19 runs', 'Kolkata', 'Somerset', 'India', 'Hyderabad', '1;6;21;Kolkata Knight Riders won by 19 runs', '159/6 (20)', '140/9 (20)');
INSERT INTO Fixture VALUES (2, 'Trinidad & Tobago', 101, 'Leicestershire Foxes', 22, 'Mon Sep 19', '20:00', 'Group B', 'Rajiv Gandhi International Stadium', 'Trinidad & Tobago won by 19 runs', 'Trinidad', 'Leicestershire', 'India', 'Hyderabad', '', '161/5 (20)', '142/8 (20)');
INSERT INTO Fixture VALUES (3, 'Somerset', 21, 'Auckland Aces', 121, 'Tue Sep 20', '16:00', 'Group A', 'Rajiv Gandhi International Stadium', 'Somerset won by 2 runs', 'Somerset', 'Auckland', 'India', 'Hyderabad', '', '144/6 (20)', '142/9 (20)');
INSERT INTO Fixture VALUES (4, 'Leicestershire Foxes', 22, 'Ruhuna', 81, 'Tue Sep 20', '20:00', 'Group B', 'Rajiv Gandhi International Stadium', 'Leicestershire Foxes won by 14 runs', 'Leicestershire', 'Ruhuna', 'India', 'Hyderabad', '', '150/7 (20)', '136/9 (20)');
INSERT INTO Fixture VALUES (5, 'Ruhuna', 81, 'Trinidad & Tobago', 101, 'Wed Sep 21', '16:00', 'Group B', 'Rajiv Gandhi International Stadium', 'Trinidad & Tobago won by 7 wickets', 'Ruhuna', 'Trinidad', 'India', 'Hyderabad', '', '128/8 (20)', '129/3 (17.2)');
INSERT INTO Fixture VALUES (6, 'Auckland Aces', 121, 'Kolkata Knight Riders', 6, 'Wed Sep 21', '20:00', 'Group A', 'Rajiv Gandhi International Stadium', 'Kolkata Knight Riders won by 8 wickets', 'Auckland', 'Kolkata', 'India', 'Hyderabad', '', '127/9 (20)', '128/2 (16.4)');
INSERT INTO Fixture VALUES (7, 'Royal Challengers Bangalore', 10, 'Somerset', 21, 'Fri Sep 23', '16:00', 'Pool A', 'M. Chinnaswamy Stadium', '', 'Bangalore', 'Somerset', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (8, 'Mumbai Indians', 7, 'Chennai Super Kings', 1, 'Fri Sep 23', '20:00', 'Pool B', 'MA Chidambaram Stadium', '', 'Mumbai', 'Chennai', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (9, 'Warriors', 42, 'Kolkata Knight Riders', 6, 'Sat Sep 24', '16:00', 'Pool A', 'MA Chidambaram Stadium', '', 'Warriors', 'Kolkata', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (10, 'New South Wales Blues', 61, 'Cape Cobras', 41, 'Sat Sep 24', '20:00', 'Pool B', 'Rajiv Gandhi International Stadium', '', 'NSW', 'Cobras', 'India', 'Hyderabad', '', '', '');
INSERT INTO Fixture VALUES (11, 'South Australian Redbacks', 62, 'Royal Challengers Bangalore', 10, 'Sun Sep 25', '16:00', 'Pool A', 'Rajiv Gandhi International Stadium', '', 'Redbacks', 'Bangalore', 'India', 'Hyderabad', '', '', '');
INSERT INTO Fixture VALUES (12, 'Trinidad & Tobago', 101, 'Mumbai Indians', 7, 'Sun Sep 25', '20:00', 'Pool B', 'M. Chinnaswamy Stadium', '', 'Trinidad', 'Mumbai', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (13, 'Somerset', 21, 'Warriors', 42, 'Mon Sep 26', '16:00', 'Pool A', 'M. Chinnaswamy Stadium', '', 'Somerset', 'Warriors', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (14, 'Chennai Super Kings', 1, 'New South Wales Blues', 61, 'Mon Sep 26', '20:00', 'Pool B', 'MA Chidambaram Stadium', '', 'Chennai', 'NSW', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (15, 'Kolkata Knight Riders', 6, 'South Australian Redbacks', 62, 'Tue Sep 27', '16:00', 'Pool A', 'MA Chidambaram Stadium', '', 'Kolkata', 'Redbacks', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (16, 'Cape Cobras', 41, 'Trinidad & Tobago', 101, 'Tue Sep 27', '20:00', 'Pool B', 'Rajiv Gandhi International Stadium', '', 'Cobras', 'Trinidad', 'India', 'Hyderabad', '', '', '');
INSERT INTO Fixture VALUES (17, 'Royal Challengers Bangalore', 10, 'Warriors', 42, 'Wed Sep 28', '16:00', 'Pool A', 'Rajiv Gandhi International Stadium', '', 'Bangalore', 'Warriors', 'India', 'Hyderabad', '', '', '');
INSERT INTO Fixture VALUES (18, 'Mumbai Indians', 7, 'New South Wales Blues', 61, 'Wed Sep 28', '20:00', 'Pool B', 'M. Chinnaswamy Stadium', '', 'Mumbai', 'NSW', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (19, 'Somerset', 21, 'Kolkata Knight Riders', 6, 'Thu Sep 29', '16:00', 'Pool A', 'M. Chinnaswamy Stadium', '', 'Somerset', 'Kolkata', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (20, 'Chennai Super Kings', 1, 'Cape Cobras', 41, 'Thu Sep 29', '20:00', 'Pool B', 'MA Chidambaram Stadium', '', 'Chennai', 'Cobras', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (21, 'Warriors', 42, 'South Australian Redbacks', 62, 'Fri Sep 30', '16:00', 'Pool A', 'MA Chidambaram Stadium', '', 'Warriors', 'Redbacks', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (22, 'New South Wales Blues', 61, 'Trinidad & Tobago', 101, 'Fri Sep 30', '20:00', 'Pool B', 'Rajiv Gandhi International Stadium', '', 'NSW', 'Trinidad', 'India', 'Hyderabad', '', '', '');
INSERT INTO Fixture VALUES (23, 'Kolkata Knight Riders', 6, 'Royal Challengers Bangalore', 10, 'Sat Oct 1', '16:00', 'Pool A', 'Rajiv Gandhi International Stadium', '', 'Kolkata', 'Bangalore', 'India', 'Hyderabad', '', '', '');
INSERT INTO Fixture VALUES (24, 'Cape Cobras', 41, 'Mumbai Indians', 7, 'Sat Oct 1', '20:00', 'Pool B', 'M. Chinnaswamy Stadium', '', 'Cobras', 'Mumbai', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (25, 'South Australian Redbacks', 62, 'Somerset', 21, 'Sun Oct 2', '16:00', 'Pool A', 'M. Chinnaswamy Stadium', '', 'Redbacks', 'Somerset', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (26, 'Trinidad & Tobago', 101, 'Chennai Super Kings', 1, 'Sun Oct 2', '20:00', 'Pool B', 'MA Chidambaram Stadium', '', 'Trinidad', 'Chennai', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (27, 'TBC', 0, 'TBC', 0, 'Fri Oct 7', '20:00', 'Semi Final', 'M. Chinnaswamy Stadium', '', '', '', 'India', 'Bangalore', '', '', '');
INSERT INTO Fixture VALUES (28, 'TBC', 0, 'TBC', 0, 'Sat Oct 8', '20:00', 'Semi Final', 'MA Chidambaram Stadium', '', '', '', 'India', 'Chennai', '', '', '');
INSERT INTO Fixture VALUES (29, 'TBC', 0, 'TBC', 0, 'Sun Oct 9', '20:00', 'Final', 'MA Chidambaram Stadium', '', '', '', 'India', 'Chennai', '', '', '');
INSERT INTO Schedule (_id, date, time, t1, t2) SELECT _id, date, time, t1, t2 FROM Fixture;

INSERT INTO Commentary VALUES
 (1, 1, 'Somerset won the toss and elected to field'),
 (1, 2, 'KKR 159/6 (20 ov): Gambhir 40, Kallis 35; Thomas 2/30'),
 (1, 3, 'Somerset 140/9 (20 ov): Hildreth 30, Buttler 25; Shakib 2/25, Lee 2/28'),
 (1, 4, 'Kolkata Knight Riders won by 19 runs'),
 (1, 8, 'http://www.youtube.com/user/clt20');

-- MatchStats: pId, mId, tId, out, r (runs), o, m, er (runs given), w, res (balls; the extras' detail)
INSERT INTO MatchStats (pId, mId, tId, out, r, o, m, er, w, res) VALUES
 (601, 1, 6, 'c Kieswetter b Thomas', '40', '', '', '', '', '32'),
 (602, 1, 6, 'b Kirby', '5', '', '', '', '', '6'),
 (603, 1, 6, 'c Hildreth b van der Merwe', '35', '3', '0', '22', '1', '28'),
 (604, 1, 6, 'run out', '20', '', '', '', '', '18'),
 (605, 1, 6, 'c Buttler b Thomas', '28', '1', '0', '9', '0', '14'),
 (606, 1, 6, 'not out', '15', '', '', '', '', '12'),
 (607, 1, 6, 'st Kieswetter b Kartik', '6', '4', '0', '25', '2', '5'),
 (608, 1, 6, 'not out', '2', '', '', '', '', '3'),
 (609, 1, 6, '', '', '4', '0', '28', '2', ''),
 (610, 1, 6, '', '', '4', '0', '22', '2', ''),
 (611, 1, 6, '', '', '4', '0', '30', '1', ''),
 (612, 1, 6, '6 wkts, 20 ov', '8', '', '', '', '', 'lb 3, w 5'),
 (2101, 1, 21, 'c Bisla b Lee', '22', '', '', '', '', '15'),
 (2102, 1, 21, 'b Balaji', '12', '', '', '', '', '11'),
 (2103, 1, 21, 'c Tiwary b Shakib', '30', '', '', '', '', '24'),
 (2104, 1, 21, 'c Pathan b Abdulla', '25', '', '', '', '', '18'),
 (2105, 1, 21, 'lbw b Shakib', '8', '2', '0', '18', '0', '7'),
 (2106, 1, 21, 'c Gambhir b Kallis', '14', '4', '0', '28', '1', '10'),
 (2107, 1, 21, 'run out', '5', '2', '0', '15', '0', '4'),
 (2108, 1, 21, 'c Bisla b Lee', '4', '4', '0', '30', '2', '4'),
 (2109, 1, 21, 'b Abdulla', '3', '4', '0', '31', '1', '3'),
 (2110, 1, 21, 'not out', '2', '4', '0', '34', '1', '2'),
 (2111, 1, 21, 'not out', '1', '', '', '', '', '2'),
 (2112, 1, 21, '9 wkts, 20 ov', '14', '', '', '', '', 'lb 4, w 10');
